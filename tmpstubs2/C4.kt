package com.belrorix.view
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
class ActionBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
object ActionBarHelper { @JvmStatic fun setTitle(a: ActionBar, t: String) {} }
fun ActionBar.setBackListener(block: () -> Unit) {}
