package binding;

/**
 * The name the ui_view bindings use for the app's one BR.
 */
public class BindingVariableIds extends bindingids.BR {
}
