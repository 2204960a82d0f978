/*
 * Fixes the variable ids that setVariable and notifyPropertyChanged compare against;
 * ActBaseWebBindingImpl tests for 18 as viewModel, so these numbers must match every module
 * mapper's InnerBrLookup.
 */
package bindingids;

/**
 * The app's one table of binding variable ids, numbered as com.tordatix.coin.DataBinderMapperImpl's
 * InnerBrLookup (0 _all ... 18 viewModel); ids from 19 on are the names it lacks.
 */
public class BR {
  public static final int _all = 0;
  public static final int title = 15;
  public static final int titleColor = 16;
  public static final int viewModel = 18;
  public static final int backgroundColor = 19;
  public static final int backgroundVisible = 20;
  public static final int endIconRes = 21;
  public static final int endIconVisible = 22;
  public static final int iconRes = 23;
  public static final int iconVisible = 24;
  public static final int text = 25;
  public static final int textColor = 26;
}
