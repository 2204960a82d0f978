/*
 * Shows a web page in a data-bound screen. onCreate copies intent extras into BaseWebVM, installs
 * a subclass error view or wires the built-in retry button, then configures the WebView and loads
 * the URL. The WebView client shows the page when a load starts and the failure container when a
 * main-frame request fails; an empty URL also shows the failure container. The chrome client
 * drives the progress bar, and the open hooks let subclasses change the source, error view,
 * settings and back-key handling.
 */
package com.belrorix.common.main

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.belrorix.common.R
import com.belrorix.common.databinding.ActBaseWebBinding
import viewext.setGone
import viewext.setCornerRadius
import viewext.visible
import android.util.Log
import systembar.StatusBarUtils
import systembar.applyNavigationBarPadding
import systembar.applyStatusBarPadding

open class BaseWebAct : BaseAct() {
    companion object {
        const val TAG = "Snap->WebAct"
        const val URL_EXTRA = "url"
        const val TITLE_EXTRA = "title"
        const val HAS_TITLE_EXTRA = "hasTitle"
        const val TITLE_COLOR_EXTRA = "titleColor"
        const val BACK_RES_EXTRA = "backRes"
    }

    /**
     * A null or empty result makes loadUrl show the failure container instead of loading.
     */
    open fun getUrl(): String? = intent.getStringExtra(URL_EXTRA)
    /**
     * A non-null view replaces the failure container's children in onCreate and stops
     * initErrorView from wiring the built-in retry button.
     */
    open fun createErrorView(): View? {
        return null
    }

    val viewModel by lazy { ViewModelProvider(this)[BaseWebVM::class.java] }

    lateinit var binding: ActBaseWebBinding
    private lateinit var mWebView: WebView

    private val webViewClient =
        object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                this@BaseWebAct.onPageLoaded()
            }

            // Every page start hides the failure container, so a new load clears what an earlier
            // error left behind.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.i(TAG, "开始加载")
                this@BaseWebAct.showWebPage()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures switch views; a failing subresource such as an image
                // leaves the page visible.
                if (request != null && request.isForMainFrame) {
                    Log.e(TAG, "服务器异常= ${error?.errorCode} : ${error?.description}")
                    mWebView.setGone(true)
                    showFailedPage()
                }
            }
        }

    private val webChromeClient =
        object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden; any other value, e.g. 40, shows the bar at that
                // progress.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.progress = newProgress
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }

    private var customErrorView: View? = null
    /**
     * Failure container from the binding, toggled by setWebViewFailedGone and refilled in onCreate
     * when a custom error view exists.
     */
    private lateinit var mWebViewFailed: ViewGroup

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        mWebView.settings.also {
            it.javaScriptEnabled = true
            it.allowFileAccess = true
            it.domStorageEnabled = true
            it.databaseEnabled = true
            it.allowFileAccessFromFileURLs = false
            it.allowUniversalAccessFromFileURLs = false
        }
        mWebView.webViewClient = webViewClient
        mWebView.webChromeClient = webChromeClient
        onWebViewReady(mWebView)
        loadUrl()
    }

    fun loadUrl() {
        val url = getUrl()
        // An empty or null URL hides the WebView and shows the failure container; the null check
        // also lets url be passed as non-null.
        if (!TextUtils.isEmpty(url) && url != null) {
            mWebView.loadUrl(url)
        } else {
            Log.w(TAG, "url is empty or null")
            mWebView.setGone(true)
            showFailedPage()
        }
    }

    /**
     * Called on the back key with isFinish false when the WebView has history and true when the
     * screen would close; returning false skips goBack or finish.
     */
    open fun onBackIntercept(isFinish: Boolean) = true
    open fun onWebViewReady(webView: WebView) {
    }

    open fun onPageLoaded() {
    }

    /**
     * 重新载入
     */
    fun reload() {
        loadUrl()
    }

    fun initErrorView() {
        // With a custom error view nothing is wired here; otherwise the !! throws if the error
        // layout lacks the retry button.
        if (hasCustomErrorView()) return
        val reloadBtn = binding.errorLayout.findViewById<View>(R.id.web_view_failed_try_again)!!
        reloadBtn.setCornerRadius(8.0f)
        // Retry hides the failure container before loading again; onPageStarted then shows the
        // page.
        reloadBtn.setOnClickListener {
            hideErrorPage()
            loadUrl()
        }
    }

    fun hasCustomErrorView() = customErrorView != null
    fun setWebViewFailedGone(isGone: Boolean) {
        if (isGone)
            mWebViewFailed.setGone(true)
        else
            mWebViewFailed.visible(true)
    }

    private fun showFailedPage() {
        setWebViewFailedGone(false)
        if (hasCustomErrorView()) {
        }
    }

    private fun showWebPage() {
        mWebView.visible(true)
        setWebViewFailedGone(true)
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        if (!mWebView.settings.loadsImagesAutomatically) {
            mWebView.settings.loadsImagesAutomatically = true
        }
    }

    fun hideErrorPage() {
        mWebView.settings.loadsImagesAutomatically = true
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        setWebViewFailedGone(true)
    }

    fun loadIntentExtras() {
        // Missing extras give no title bar, a null title, black title colour and the bundled back
        // icon.
        viewModel.hasTitle.value = intent.getBooleanExtra(HAS_TITLE_EXTRA, false)
        viewModel.title.value = intent.getStringExtra(TITLE_EXTRA)
        viewModel.titleColor.value = intent.getIntExtra(TITLE_COLOR_EXTRA, Color.BLACK)
        viewModel.backRes.value =
            intent.getIntExtra(BACK_RES_EXTRA, R.mipmap.icon_web_view_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.act_base_web)
        applyStatusBarPadding(binding.clNav)
        applyNavigationBarPadding(binding.root)
        StatusBarUtils.setStatusBarLightMode(this, true)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        loadIntentExtras()

        // The custom error view is set up here because initErrorView checks for it.
        mWebViewFailed = binding.webViewFailedFl
        customErrorView = createErrorView()
        if (null != customErrorView) {
            mWebViewFailed.removeAllViews()
            Log.i(TAG, "添加自定义错误界面")
            mWebViewFailed.addView(customErrorView)
        }
        binding.ivBack.setOnClickListener { this.finish() }

        // mWebView is assigned before hideErrorPage and setupWebView use it, so only the WebView
        // is visible when the first load starts.
        mWebView = binding.webView
        initErrorView()
        hideErrorPage()
        setupWebView()
    }

    @Suppress("DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed even when the hook refuses, e.g. false on a page with history
        // leaves both page and screen unchanged.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                if (onBackIntercept(false)) {
                    mWebView.goBack()
                }
            } else {
                if (onBackIntercept(true)) {
                    this.finish()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
