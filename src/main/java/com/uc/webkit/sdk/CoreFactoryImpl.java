/*
 * Static entry points that hand out the engine's services and run its one-time setup. Most getters
 * return another class's getInstance() result, while createWebView builds a new WebViewBridge on
 * each call. initSDK stores the context in ContextManager.context and loads device ids. It then
 * writes a long list of default values and two rule groups into the SdkFlags instance, classifies
 * the active network and installs the default user agent. It finishes by connecting services and
 * initializing the cookie manager. Native core setup runs through three chained methods:
 * initUCMobileWebkitCoreSo adds a null suffix, initUCMobileWebkitCoreSoEx packs the four paths
 * into a map, and initUCMobileWebkitCoreSoEnv hands that map to WebViewEntry.
 */
package com.uc.webkit.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.Log;

import com.uc.sdk_glue.UCMobileWebKitAdapter;
import com.uc.sdk_glue.AccessControlImpl;
import com.uc.sdk_glue.ARManagerImpl;
import com.uc.sdk_glue.CoreSetup;
import com.uc.sdk_glue.GeolocationPermissionsImpl;
import com.uc.sdk_glue.MimeTypeMapImpl;
import com.uc.sdk_glue.NotificationPermissionsImpl;
import com.uc.sdk_glue.ServiceWorkerControllerAdapter;
import com.uc.sdk_glue.StateChangeDispatcherImpl;
import com.uc.sdk_glue.UserAgentAdapter;
import com.uc.sdk_glue.WebStorageBridge;
import com.uc.sdk_glue.WebViewBridge;
import com.uc.sdk_glue.CookieManagerAdapter;
import com.uc.sdk_glue.CoreStatImpl;
import com.uc.sdk_glue.SdkFlags;
import com.uc.webkit.WebViewEntry;
import com.uc.webview.browser.interfaces.BrowserMobileWebKit;
import com.uc.webview.browser.interfaces.IAccessControl;
import com.uc.webview.browser.interfaces.ICoreStat;
import com.uc.webview.browser.interfaces.IStateChangeDispatcher;
import com.uc.webview.browser.interfaces.IUserAgent;
import com.uc.webview.browser.internal.interfaces.IBrowserCookieManager;
import com.uc.webview.browser.internal.interfaces.IBrowserGlobalSettings;
import com.uc.webview.browser.internal.interfaces.IBrowserWebView;
import com.uc.webview.browser.internal.interfaces.INotificationPermissions;
import com.uc.webview.export.Build;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.annotations.Reflection;
import com.uc.webview.export.extension.ARManager;
import com.uc.webview.export.internal.interfaces.IGeolocationPermissions;
import com.uc.webview.export.internal.interfaces.IMimeTypeMap;
import com.uc.webview.export.internal.interfaces.IServiceWorkerController;
import com.uc.webview.export.internal.interfaces.IWebStorage;

import java.util.HashMap;
import java.util.Locale;

/**
 * Every member is public and static, and the class declares no fields of its own. Any state these
 * methods touch lives in ContextManager, DeviceIds, SdkFlags and the other singletons they call.
 */
@Reflection
public class CoreFactoryImpl {
    /**
     * Like most getters here, this only forwards to another class's getInstance() and caches
     * nothing in this class, so two calls return whatever that getInstance call returns each time.
     */
    public static IAccessControl getAccessControl() {
        return AccessControlImpl.getInstance();
    }

    /**
     * getUCMobileWebKit returns the adapter without initializing it; initUCMobileWebKit below is
     * the path that passes a context and a flag to getOrCreate.
     */
    public static BrowserMobileWebKit getUCMobileWebKit() {
        return UCMobileWebKitAdapter.getInstance();
    }

    public static IUserAgent getUserAgent() {
        return UserAgentAdapter.getInstance();
    }

    /**
     * A new WebViewBridge is built on every call; nothing is shared between WebViews.
     */
    public static IBrowserWebView createWebView(Context context) {
        return new WebViewBridge(context);
    }

    /**
     * Same as the one-argument overload, but the AttributeSet from an inflated layout is passed
     * through to the WebViewBridge constructor. Each call still yields a separate bridge object.
     */
    public static IBrowserWebView createWebView(Context context, AttributeSet attributeSet) {
        return new WebViewBridge(context, attributeSet);
    }

    /**
     * This is the same getInstance call that initSDK makes just before
     * CookieManagerAdapter.initialize(), so callers may get the adapter before or after that
     * initialization has run.
     */
    public static IBrowserCookieManager getCookieManager() {
        return CookieManagerAdapter.getInstance();
    }

    /**
     * Returns the same SdkFlags.getInstance() object that initSDK fills with defaults and rules,
     * so values read through this getter reflect those writes only after initSDK has run.
     */
    public static IBrowserGlobalSettings getGlobalSettings() {
        return SdkFlags.getInstance();
    }

    public static IGeolocationPermissions getGeolocationPermissions() {
        return GeolocationPermissionsImpl.getInstance();
    }

    public static IServiceWorkerController getServiceWorkerController() {
        return ServiceWorkerControllerAdapter.getInstance();
    }

    public static IWebStorage getWebStorage() {
        return WebStorageBridge.getInstance();
    }

    public static void initSDK(Context context) {
        // The non-null check only logs. It does not stop the assignment below, so a second initSDK
        // call replaces the stored context and repeats every write and rule reset in this method.
        if (ContextManager.context != null) {
            Log.i("ContextManager", "mContext is existed");
        }
        // This must stay ahead of the connection check below, which reads the connectivity service
        // through ContextManager.context.
        ContextManager.context = context;
        // This runs before the DeviceIds getters are read below.
        DeviceIds.load(context);
        // Keys are plain string literals with no shared constants behind them, so the compiler
        // checks nothing. A key must be spelled exactly as its reader spells it. Each value goes
        // through the setter for its type: booleans come first, then integers, floats and strings.
        SdkFlags settings = SdkFlags.getInstance();
        settings.setBoolValue("IsRunningInWebViewSdk", true);
        settings.setBoolValue("enable_ucproxy", true);
        settings.setBoolValue("force_ucproxy", false);
        // The wifi and non-wifi server address keys get the same host string here.
        settings.setStringValue("WifiFoxyServerAddr", "proxy.vendor-a.example");
        settings.setStringValue("FoxyServerAddr", "proxy.vendor-a.example");
        settings.setStringValue("LocalFoxyServerAddr", "");
        settings.setStringValue("UcproxyAddr", "");
        settings.setStringValue("UcUploadAddr", "");
        // Both list values use "^^" between entries and also end with "^^". That gives four host
        // entries in this value and three dispatcher URLs on the next line.
        settings.setStringValue("UcProxyBlackList", "app.client-a.example^^test.client-b.example^^test.client-c.example^^test.client-d.example^^");
        settings.setStringValue("UcProxyDispatcherAddrList", "http://dispatch1.vendor-a.example:80/^^http://dispatch1.vendor-c.example:80/^^http://dispatch1.vendor-d.example:80/^^");
        settings.setBoolValue("enable_preconnection", true);
        settings.setIntValue("CachePageNumber", 10);
        settings.setBoolValue("u3js_video_proxy", false);
        settings.setBoolValue("EnableJavaScript", true);
        settings.setBoolValue("InstallIsFirstInstall", false);
        settings.setBoolValue("UBISiNetWorkErrorStaticSwitch", false);
        settings.setBoolValue("systemplayerandroidversion", false);
        settings.setBoolValue("RecordEnableSpeechInput", true);
        settings.setBoolValue("IsShowZoomTip", true);
        settings.setBoolValue("HasPromptPageUpDown", false);
        settings.setBoolValue("Performance_Collect_Switch", false);
        settings.setBoolValue("HasShowLackMemoryDialog", false);
        settings.setBoolValue("IsShowTrafficSaveTip", false);
        settings.setBoolValue("LazyLoadImage", false);
        settings.setBoolValue("IsClearUsData", false);
        settings.setBoolValue("IsNoFootmark", false);
        settings.setBoolValue("AllowFileAccess", true);
        settings.setBoolValue("FullScreen", false);
        settings.setBoolValue("ShowVoiceIconOfInputBox", false);
        settings.setBoolValue("ShowSpeechInputGuide", false);
        settings.setBoolValue("IsReadMode", false);
        settings.setBoolValue("IsClearCache", true);
        settings.setBoolValue("AdvancedWifiOptimize", true);
        settings.setBoolValue("PageEnableViewportTest", false);
        settings.setBoolValue("IsCustomSkinBgMode", false);
        settings.setBoolValue("ucloud_download_switch", true);
        settings.setBoolValue("force_systemplayer", false);
        settings.setBoolValue("NeedShowHelp", false);
        settings.setBoolValue("LoadWithOverviewMode", true);
        settings.setBoolValue("JoinUeImprovement", false);
        settings.setBoolValue("InstallIsNewVersion", false);
        settings.setBoolValue("SupportReceiveBcMsg", false);
        settings.setBoolValue("IsClearFormData", true);
        settings.setBoolValue("AdvancedUploadStatsService", false);
        settings.setBoolValue("UBISiIsInterVersion", false);
        settings.setBoolValue("UBIDynamicInited", false);
        settings.setBoolValue("NavDump", false);
        settings.setBoolValue("TouchScrollMode", false);
        settings.setBoolValue("PageIsEnterpriseApplication", false);
        settings.setBoolValue("InstallIsNewInstall", false);
        settings.setBoolValue("NeedInitialFocus", true);
        settings.setBoolValue("UCProxyMobileNetwork", true);
        settings.setBoolValue("NetworkSupportSecGZip", true);
        settings.setBoolValue("PicViewSaveNote", true);
        settings.setBoolValue("ScrollAnimation", true);
        settings.setBoolValue("PageWinAnimer", false);
        settings.setBoolValue("EnableHUC", false);
        settings.setBoolValue("BuiltInZoomControls", false);
        settings.setBoolValue("OFFNET_ON", false);
        settings.setBoolValue("PortraitFullScreen", false);
        settings.setBoolValue("HasPromptVolumeKeyScroll", false);
        settings.setBoolValue("Async_Transanction_Handle", false);
        settings.setBoolValue("PageEnableCrossDomainWhiteList", false);
        settings.setBoolValue("u3_smemopt", false);
        settings.setBoolValue("IsShowQuickModeTip", true);
        settings.setBoolValue("IsClearVisitHistory", true);
        settings.setBoolValue("FontSmooth", false);
        settings.setBoolValue("OFFNET_EANBLE", false);
        settings.setBoolValue("AjaxPvSwtich", false);
        settings.setBoolValue("Preread_Keyword_Stat_Switch", false);
        settings.setBoolValue("IsDeleteFileWithTask", false);
        settings.setBoolValue("NetworkEnableLoadTimeStats", false);
        settings.setBoolValue("IsShowSmartReaderTip", true);
        settings.setBoolValue("PageEnableIntelligentLayout", true);
        settings.setBoolValue("PageEnableWapFontScale", false);
        settings.setBoolValue("Image_Collect_Switch", true);
        settings.setBoolValue("EnableImageFocused", false);
        settings.setBoolValue("UCProxyWifi", false);
        settings.setBoolValue("IsShowSmartSafeUrlTip", true);
        settings.setBoolValue("NetworkCanConnectFoxy", true);
        settings.setBoolValue("IsShowWifiTip", true);
        settings.setBoolValue("NetworkEnableTZip", true);
        settings.setBoolValue("EnableForceDefaultVLinkColor", false);
        settings.setBoolValue("Handler_Collect_Switch", false);
        settings.setBoolValue("IsReaderAutoUpdateInWifi", false);
        settings.setBoolValue("HasIncompletedUpgradeTask", false);
        settings.setBoolValue("IsShowBrowserModeTip", true);
        settings.setBoolValue("NetworkUseFoxyServer", true);
        settings.setBoolValue("IsClearCookie", true);
        settings.setBoolValue("NetworkDispatcherOK", true);
        settings.setBoolValue("VolumeKeyScrollMode", false);
        settings.setBoolValue("u3_thread_priority_policy", false);
        settings.setBoolValue("Scroll_Swiping_Collect_Switch", false);
        settings.setBoolValue("u3_use_multi_threads_video", true);
        settings.setBoolValue("AlipayIsInstall", true);
        settings.setBoolValue("LandscapeFullScreen", true);
        settings.setBoolValue("EnableAuthorAndUserStyle", true);
        settings.setBoolValue("UIShowCloseTabsDlg", false);
        settings.setBoolValue("EnableAdBlock", false);
        settings.setBoolValue("AutoFontSize", false);
        settings.setBoolValue("EnablePageSegSize", true);
        settings.setBoolValue("Flip_Swiping_Collect_Switch", false);
        settings.setBoolValue("PagePreferSimple", false);
        settings.setBoolValue("UIShowStartupGuide", false);
        settings.setBoolValue("IsShellPainting", false);
        settings.setBoolValue("RecordMostVisit", true);
        settings.setBoolValue("NetworkUseUcproxySecurity", false);
        settings.setBoolValue("IsClearSearchHistory", false);
        settings.setBoolValue("IsShowZoomWidget", false);
        settings.setBoolValue("AlipayIsSupport", true);
        settings.setBoolValue("IsClearTraffic", false);
        settings.setBoolValue("SpeechInputState", false);
        settings.setBoolValue("IsClearAddressBar", false);
        settings.setBoolValue("EnablePlugin", true);
        settings.setBoolValue("SupportZoom", true);
        settings.setBoolValue("UseWideViewport", false);
        settings.setBoolValue("IsClearFlashCache", true);
        settings.setBoolValue("IsShowGestureTip", true);
        settings.setBoolValue("EnableSmartReader", false);
        settings.setBoolValue("ucvideoview", false);
        settings.setBoolValue("u3jz_network_footprint", false);
        settings.setBoolValue("PageEnableTextWrapTest", false);
        settings.setBoolValue("NetworkViaProxy", false);
        settings.setBoolValue("SDKUCParam", true);
        settings.setBoolValue("WebContentsDebugging", false);
        settings.setBoolValue("PageEnablePwaAddToHomeScreen", false);
        // Integer defaults are passed exactly as written. Several keys take -1, for example
        // ScreenBrightnessCommon and ScreenSensorMode. This method gives no units for the numbers.
        settings.setIntValue("u3js_sctdls", 1);
        settings.setIntValue("u3pb_sxperr", 0);
        settings.setIntValue("NETWORK_PRECON_MAX_MAIN_HOST", 512);
        settings.setIntValue("DownloadSafeLevel", 0);
        settings.setIntValue("MyNaviItemCounts2", 0);
        settings.setIntValue("ImageQuality", 3);
        settings.setIntValue("VideoSwitch", 1);
        settings.setIntValue("u3_sVM", 512);
        settings.setIntValue("OperationMode", 1);
        settings.setIntValue("RecordInit_window_string_index", 3);
        settings.setIntValue("DownloadThreadNumPerTask", 1);
        settings.setIntValue("CD_Recycle", 10800);
        settings.setIntValue("CPUFrequency", 0);
        settings.setIntValue("CPUMaxFrequency", 0);
        settings.setIntValue("LabelLineSpace", 2);
        settings.setIntValue("StartupOpenPage", 0);
        settings.setIntValue("ShowThumbnailZoomTipCount", 3);
        settings.setIntValue("wap_control", 0);
        settings.setIntValue("PrereadTipTimes", 0);
        settings.setIntValue("u3pb_s_t2time", 1);
        settings.setIntValue("u3pb_t2delaytime", 200);
        settings.setIntValue("u3js_retry", 1);
        settings.setIntValue("CachePageNumber", -1);
        settings.setIntValue("TaskRetryInterval", 5);
        settings.setIntValue("ScreenBrightnessCommon", -1);
        settings.setIntValue("SegmentSize", 307200);
        settings.setIntValue("u3js_sVT", 0);
        settings.setIntValue("RunTaskAlgorithm", 1);
        settings.setIntValue("pbstat", 0);
        settings.setIntValue("core_js_device_st", 1);
        settings.setIntValue("LinkUnderline", 1);
        settings.setIntValue("NETWORK_RECON_UCPROXY_MAX_KEEP_NUM", 6);
        settings.setIntValue("RenderTime_Collect_Frequency", 15);
        settings.setIntValue("PageIconXOffsetV", 0);
        settings.setIntValue("NetworkDnsControlFlag", 1);
        settings.setIntValue("ConcurrentTaskNum", 3);
        settings.setIntValue("NETWORK_RECON_UCPROXY_ENLARGE_THRESHOLD_PRIORITY", 2);
        settings.setIntValue("StartAppCount", 15);
        settings.setIntValue("ShowZoomWidgetTipCount", 3);
        settings.setIntValue("DefaultEncoding", 1);
        settings.setIntValue("MaxRetryTimes", 3);
        settings.setIntValue("MaxRecordNum", 999);
        settings.setIntValue("PageIconXOffsetH", 0);
        settings.setIntValue("PageEncoding", 0);
        settings.setIntValue("u3pb_s_adb_rule", 0);
        settings.setIntValue("CursorSpeed", 12);
        settings.setIntValue("u3pb_s_read_www", 0);
        settings.setIntValue("NETWORK_PRECON_ALLOW_SUBREQ_USE_PRECONN", 1);
        settings.setIntValue("u3pb_szddq", 0);
        settings.setIntValue("LinkOpenPolicy", 1);
        settings.setIntValue("TaskCompletionNotice", 0);
        settings.setIntValue("UBIMiScreenWidth", 480);
        settings.setIntValue("NETWORK_HEARTBEAT_INTERVAL", 2);
        settings.setIntValue("DiskCacheMode", 1);
        settings.setIntValue("AdvancedUcproxyMode", 1);
        settings.setIntValue("AddressSafe", 0);
        settings.setIntValue("RecordInit_window_string_count", 4);
        settings.setIntValue("PageIconYOffsetV", 0);
        settings.setIntValue("NETWORK_PRECON_MAX_LAUNCH_COUNT", -1);
        settings.setIntValue("NETWORK_PRECON_SUBRES_PREBROWSER", 1);
        settings.setIntValue("NetworkPageDiffTmpl", 0);
        settings.setIntValue("u3jz_chk_pry_con", 0);
        settings.setIntValue("MynaviUsageTipsDisplayedCount", 0);
        settings.setIntValue("NetworkProxyRules", 1);
        settings.setIntValue("u3js_ijst", 0);
        settings.setIntValue("PageIconYOffsetH", 0);
        settings.setIntValue("NetworkPageDiff", 0);
        settings.setIntValue("u3jz_drpro", 0);
        settings.setIntValue("u3pb_znfd", 0);
        settings.setIntValue("LastUsedImageQuality", 2);
        settings.setIntValue("NETWORK_THREAD_NUM", 2577);
        settings.setIntValue("ScreenSensorMode", -1);
        settings.setIntValue("u3jz_redir2proxy", 0);
        settings.setIntValue("MinimumFontSize", 12);
        settings.setIntValue("upload_order", 2);
        settings.setIntValue("u3pb_s_zyfz", 1);
        settings.setIntValue("NETWORK_DNS_MODE", 0);
        settings.setIntValue("NetworkUCDNS2ControlFlag", 0);
        settings.setIntValue("UCCustomFontSize", 100);
        settings.setIntValue("NETWORK_HEARTBEAT_MAX_TRAFFIC_LEVEL", 500);
        settings.setIntValue("DOUBLE_REQUEST_SWITCHER", 1);
        settings.setIntValue("csi_maxad", 5);
        settings.setIntValue("TaskCreationNotice", 0);
        settings.setIntValue("UserAgentType", 1);
        settings.setIntValue("BackForwardListNumber", 20);
        settings.setIntValue("NETWORK_MAX_KEEPALIVE_TIMEOUT", 180);
        settings.setIntValue("BackLightTimeOut", 50);
        settings.setIntValue("BackgroundColor", 0);
        settings.setIntValue("PrereadOptions", 0);
        settings.setIntValue("FullScreenMode", 0);
        settings.setIntValue("DefaultFontSize", 16);
        settings.setIntValue("u3pb_s_adb_top", 0);
        settings.setIntValue("UBIMiScreenHeight", 854);
        settings.setIntValue("IsQuickMode", 0);
        settings.setIntValue("Mynavi_item_count", 8);
        settings.setIntValue("u3jz_s_t1t3", 0);
        settings.setIntValue("FormSave", 0);
        settings.setIntValue("NETWORK_FACEBOOK_VIA_PROXY", 0);
        settings.setIntValue("NETWORK_HEARTBEAT_SCENE_DELAY", 3);
        settings.setIntValue("script_async", 3000);
        settings.setIntValue("FlashVideoSwitch", 1);
        settings.setIntValue("u3pb_sqzsf", 0);
        settings.setIntValue("u3pb_scterr", 0);
        settings.setIntValue("PopupWindowPolicy", 1);
        settings.setIntValue("uc_cookie_type", 1);
        // The four float defaults. core_flip_param here and the rule u3xr_flip_param ("37") in
        // group 2 are written by separate calls, so editing one value does not change the other.
        settings.setFloatValue("UCFontSizeFloat", 1.0f);
        settings.setFloatValue("ZoomMultiplier", 1.5f);
        settings.setFloatValue("core_flip_param", 37.0f);
        settings.setFloatValue("DefaultZoomMultiplier", 1.5f);
        // Build here is the imported com.uc.webview.export.Build with SDK constants such as
        // SDK_SUBVER. Device fields further down use the fully qualified android.os.Build, because
        // the simple name Build is already taken by the import.
        settings.setStringValue("UBISiSubVersion", Build.SDK_SUBVER);
        // The package name is read through the application context rather than the passed context.
        // Both report the same package, and this keeps the value independent of which kind of
        // context the caller passed.
        settings.setStringValue("UBISiPkg", context.getApplicationContext().getPackageName());
        settings.setStringValue("PageCustomErrorPageUrl", "");
        settings.setStringValue("u3_sVF", "");
        settings.setStringValue("adblock_rule", "");
        settings.setStringValue("UBISiPrd", "u3sdk_client");
        // The data directory is given a trailing "/" here. PageSharePath below has none.
        settings.setStringValue("PageOnROMPath", context.getApplicationContext().getApplicationInfo().dataDir + "/");
        settings.setStringValue("UBIMiLi", "");
        // These paths are built by string concatenation under the app's private data directory
        // from ApplicationInfo.dataDir. Nothing in this method creates the directories or files
        // they name.
        settings.setStringValue("HelpPagePath", context.getApplicationContext().getApplicationInfo().dataDir + "/UCMobile/help/zh-cn/");
        settings.setStringValue("u3jz_img_2_pr_tr", "-1");
        // The same "5|10" value is written again as a rule in group 2 below.
        settings.setStringValue("malicious_traffic", "5|10");
        settings.setStringValue("adblock_app_rule", "");
        settings.setStringValue("UBIMiEnImei", "");
        // Environment.getExternalStorageDirectory() returns a File, and string concatenation uses
        // its path text, giving "<storage root>/UCDownloads/". Each save path below repeats the
        // call, so every value is a snapshot taken when initSDK runs.
        settings.setStringValue("LastFileBrowsePath", Environment.getExternalStorageDirectory() + "/UCDownloads/");
        settings.setStringValue("NetworkSecGzipWhitelist", "");
        settings.setStringValue("share_url", "http://post.vendor-b.example/s?uc_param_str=dnvefrpfbicpla");
        settings.setStringValue("UBIDn", "");
        settings.setStringValue("MxKeyVer", "2");
        settings.setStringValue("UBIMiEnImsi", "");
        // This key is passed null rather than an empty string.
        settings.setStringValue("AlipayWebSiteBackList", null);
        settings.setStringValue("U3ProxyLanguage", "0");
        settings.setStringValue("MxKeyRand", "");
        settings.setStringValue("USDataDir", context.getApplicationContext().getApplicationInfo().dataDir + "/UCMobile/usdata7/zh-cn/");
        settings.setStringValue("UBISiPlatform", Build.SDK_FR);
        settings.setStringValue("adv_dnlist", "");
        settings.setStringValue("UBISiCh", "");
        settings.setStringValue("AccessPointLastUsed", "Default");
        settings.setStringValue("vitamio_forbid_rule", "");
        settings.setStringValue("UBIMiEnDeviceID", "");
        // DeviceIds getters are read here, at 380 and at 513, after DeviceIds.load(context) has
        // run. Whatever a getter returns, including null, is what is passed to setStringValue.
        settings.setStringValue("UBIMiMac", DeviceIds.getMac());
        settings.setStringValue("UBISiBuildSeq", "");
        settings.setStringValue("UBISiPver", "3.1");
        settings.setStringValue("v_so_up_rule", "");
        settings.setStringValue("LastDownloadSavePath", Environment.getExternalStorageDirectory() + "/UCDownloads/");
        // The value is four priority:number pairs joined by "#", for example "HIGH:11".
        settings.setStringValue("NETWORK_RECON_UCPROXY_PERMIT_USE_MIN_NUM", "VIP:10#HIGH:11#NORMAL:11#LOWER:12");
        settings.setStringValue("MxKeyTest", "2");
        settings.setStringValue("UBIMiGi", "");
        settings.setStringValue("UBISiBrandId", "");
        settings.setStringValue("NetworkErrorLogRomPath", context.getApplicationContext().getApplicationInfo().dataDir + "/httplog/httplog.zip");
        settings.setStringValue("UBIMiImei", DeviceIds.getImei());
        // Three addresses joined by "|", passed as one string.
        settings.setStringValue("ucdns_request_ip", "203.0.113.1|203.0.113.2|203.0.113.3");
        settings.setStringValue("UBIMiWifi", "");
        settings.setStringValue("net_disk_url", "");
        settings.setStringValue("UBIUccFavoServerAddr", "");
        settings.setStringValue("apollo_forbid_rule", "");
        // A fixed path string. Unlike the download and save paths, it is not taken from
        // Environment, so it does not follow the device's real external storage root.
        settings.setStringValue("UBIMiExStorageDir", "/storage/sdcard0");
        settings.setStringValue("PageSharePath", context.getApplicationContext().getApplicationInfo().dataDir + "/files");
        settings.setStringValue("UBISiProfileId", "163");
        settings.setStringValue("UBICpParam", "");
        settings.setStringValue("UBISiLang", Build.SDK_LANG);
        // BRAND and MODEL come from the running device via android.os.Build, not from the SDK
        // Build class.
        settings.setStringValue("UBIMiBrand", android.os.Build.BRAND);
        settings.setStringValue("UBIMiModel", android.os.Build.MODEL);
        settings.setStringValue("PageOnSDcardPath", Environment.getExternalStorageDirectory() + "/UCDownloads/");
        settings.setStringValue("StandardFontFamily", "sans-serif");
        settings.setStringValue("FixedFontFamily", "monospace");
        settings.setStringValue("SansSerifFontFamily", "sans-serif");
        settings.setStringValue("SerifFontFamily", "serif");
        settings.setStringValue("CursiveFontFamily", "cursive");
        settings.setStringValue("FantasyFontFamily", "fantasy");
        // Classify the current connection: "0" when offline, "WIFI" on wifi, otherwise the mobile generation.
        NetworkInfo activeNetworkInfo = Connectivity.getActiveNetworkInfo();
        boolean connected;
        // connected is false both when there is no active network and when one exists but is not
        // connected. In either case the block below is skipped and networkClass stays "0".
        if (activeNetworkInfo != null) {
            connected = activeNetworkInfo.isConnected();
        } else {
            connected = false;
        }
        String networkClass = "0";
        if (connected) {
            NetworkInfo networkInfo = Connectivity.getActiveNetworkInfo();
            String accessType = "no_network";
            // If there is no active network, accessType stays "no_network". That is not "wifi", so the
            // subtype branch runs and, with no active network again, reports "-1".
            if (networkInfo != null) {
                int type = networkInfo.getType();
                // detectedType starts as "wifi" and only the TYPE_MOBILE branch changes it. An
                // active network that is neither wifi nor mobile therefore keeps "wifi" and is
                // reported as "WIFI".
                String detectedType = "wifi";
                if (networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                    // Locale.ENGLISH keeps lowercasing independent of the device locale. A Turkish
                    // locale, for example, maps "I" to a dotless i, which would break the contains
                    // checks. Missing extra info becomes "unknown".
                    String lowerCase = networkInfo.getExtraInfo() != null ? networkInfo.getExtraInfo().toLowerCase(Locale.ENGLISH) : "unknown";
                    if (type == ConnectivityManager.TYPE_MOBILE) {
                        // The checks run in order and the first substring found wins, so extra
                        // info containing both "cmwap" and "cmnet" yields "cmwap". Extra info
                        // matching none of the eight names is used as detectedType itself.
                        if (lowerCase.contains("cmwap")) {
                            detectedType = "cmwap";
                        } else if (lowerCase.contains("cmnet")) {
                            detectedType = "cmnet";
                        } else if (lowerCase.contains("uniwap")) {
                            detectedType = "uniwap";
                        } else if (lowerCase.contains("uninet")) {
                            detectedType = "uninet";
                        } else if (lowerCase.contains("3gwap")) {
                            detectedType = "3gwap";
                        } else if (lowerCase.contains("3gnet")) {
                            detectedType = "3gnet";
                        } else if (lowerCase.contains("ctwap")) {
                            detectedType = "ctwap";
                        } else if (lowerCase.contains("ctnet")) {
                            detectedType = "ctnet";
                        } else {
                            detectedType = lowerCase;
                        }
                    }
                }
                // accessType is used only in the "wifi" comparison below and is never stored. The
                // carrier name picked above changes the outcome only when it equals "wifi". Trace:
                // a mobile network with extra info "CMNET" becomes "cmnet", which is not "wifi",
                // so the subtype switch runs, and NETWORK_TYPE_LTE gives "4G".
                accessType = detectedType;
            }
            if ("wifi".equals(accessType)) {
                // Evaluates to "WIFI"; ENGLISH locale again keeps the case mapping fixed.
                networkClass = "wifi".toUpperCase(Locale.ENGLISH);
            } else {
                NetworkInfo subtypeInfo = Connectivity.getActiveNetworkInfo();
                if (subtypeInfo != null) {
                    // Subtypes map as follows. GPRS gives "2.5G", EDGE and 1xRTT give "2.75G", the
                    // UMTS, EVDO, HSPA-family and eHRPD types give "3G", CDMA and iDEN give "2G",
                    // and LTE gives "4G". A new subtype needs its own case, otherwise it falls to
                    // default.
                    switch (subtypeInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            networkClass = "2.5G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            networkClass = "2.75G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            networkClass = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            networkClass = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkClass = "4G";
                            break;
                        // Any subtype not listed reports "0", the same value used when not
                        // connected, so "0" alone cannot tell the two cases apart.
                        default:
                            networkClass = "0";
                            break;
                    }
                } else {
                    // "-1" is reached only when the network was connected at the first query but
                    // no active network is returned by this third query.
                    networkClass = "-1";
                }
            }
        }
        // The stored value is always one of "0", "-1", "WIFI", "2.5G", "2.75G", "3G", "2G" or
        // "4G". It is computed once per initSDK call and not refreshed by this class when
        // connectivity changes.
        settings.setStringValue("UBIMiNetwork", networkClass);
        settings.setStringValue("AccessPoint", "Default");
        settings.setStringValue("u3_sreduce_mem", "avg:4|max:5|hbt:8");
        settings.setStringValue("uc_accept_mark", "UC");
        settings.setStringValue("UBIEnSn", "");
        settings.setStringValue("NetworkErrorLogSDPath", Environment.getExternalStorageDirectory() + "/UCDownloads/httplog/ucsdk/httplog.zip");
        settings.setStringValue("SavePath", Environment.getExternalStorageDirectory() + "/UCDownloads/");
        settings.setStringValue("u3_sVUP", "device1:HUAWEI C8813||mem:512||");
        // The device's release string from android.os.Build.VERSION.RELEASE is appended after the
        // fixed prefix and a space.
        settings.setStringValue("UBIMiAndroidOS", "andorid " + android.os.Build.VERSION.RELEASE);
        // Ten numbers separated by ";", passed as one string.
        settings.setStringValue("u3jz_straffic_info", "25;65;35;10;20;35;10;5;30;5");
        settings.setStringValue("UBIMiUserAgent", "");
        settings.setStringValue("UBIUccUploadFavoAddr", "");
        settings.setStringValue("UBISn2", "");
        settings.setStringValue("FontName", "");
        settings.setStringValue("UBIMiSmsNo", "");
        settings.setStringValue("u3jz_bdnovel_2_pry", "");
        settings.setStringValue("LastPictureSavePath", Environment.getExternalStorageDirectory() + "/UCDownloads/");
        settings.setStringValue("LastUsedThemeName", "");
        settings.setStringValue("CpuArch", "armv7l");
        settings.setStringValue("CPSetParam", "");
        // Two name=value pairs separated by ";", one for wifi and one for mobile; the method gives
        // no unit.
        settings.setStringValue("CSSLoadTimeoutValue", "wifi=15;mobile=30");
        settings.setStringValue("UBISiBtype", Build.SDK_BTYPE);
        settings.setStringValue("AccountTicket", "");
        settings.setStringValue("jb", "0");
        settings.setStringValue("LastPageSavePath", Environment.getExternalStorageDirectory() + "/UCDownloads/");
        settings.setStringValue("CurrentTheme", "");
        // Version is a nested class of the imported SDK Build, so NAME is the SDK's version name,
        // not Android's.
        settings.setStringValue("UBISiVersion", Build.Version.NAME);
        settings.setStringValue("PagePrereadKeywords", "#");
        settings.setStringValue("ucloud_download_site", "http://disk1.vendor-b.example/d?uc_param_str=frpfvesscpmilaprnisieint");
        settings.setStringValue("csi_prefix", "http://ads.vendor-b.example/c/?uc_param_str=pffrvessbilicpntbtlaln");
        settings.setStringValue("UBIMiImsi", DeviceIds.getImsi());
        settings.setStringValue("UBIMiId", "");
        settings.setStringValue("NetworkTrafficStaticSwitch", "1;5;10;100");
        settings.setStringValue("UBISn", "");
        settings.setStringValue("UBISiBmode", Build.SDK_BMODE);
        settings.setStringValue("PageSharePath", context.getApplicationContext().getFilesDir().getPath());
        // The user agent type is set before the default user agent string is installed. That
        // string is given to UserAgentAdapter and also stored in settings under the same "mobileuadefault"
        // name.
        SdkFlags.getInstance().setIntValue("UserAgentType", 1);
        UserAgentAdapter.getInstance().setUserAgent("mobileuadefault", DefaultUserAgent.get());
        SdkFlags.getInstance().setStringValue("mobileuadefault", DefaultUserAgent.get());
        // The rule lists follow. Entries of group 1 come after clearRules(1), and those of group 2
        // after clearRules(2), so each group is cleared before its entries are added.
        SdkFlags ruleSettings = SdkFlags.getInstance();
        ruleSettings.clearRules(1);
        // The first argument is the group that was just cleared. Every addRule call in this method
        // passes 1 as the second argument, and every value is a string, including numeric ones
        // such as "0".
        ruleSettings.addRule(1, 1, "bwlist_del_rules", "");
        ruleSettings.addRule(1, 1, "bwlist_simple_ua", "");
        ruleSettings.addRule(1, 1, "u3js_disable_flash_api_levels", ",21,21^^");
        ruleSettings.addRule(1, 1, "u3jz_gouwu_host_list", "shop1.vendor-b.example|1^^shop2.vendor-b.example|3^^shop3.vendor-b.example|1^^shop4.vendor-b.example|1");
        ruleSettings.addRule(1, 1, "bwlist_wap_force", "bbs.*^^");
        ruleSettings.addRule(1, 1, "bwlist_apps_call_forbid", "tieba.baidu.com;*;*^^");
        ruleSettings.addRule(1, 1, "bwlist_ucswitch_domain", "web1.search.example;http://web1.search.example/s;1;1^^");
        // Another "^^"-separated host list ending in "^^", like the proxy lists earlier.
        ruleSettings.addRule(1, 1, "cross_target_whitelist", "dynamic.12306.cn^^kyfw.12306.cn^^www.12306.cn^^epay.12306.cn^^unionpaysecure.com^^");
        ruleSettings.addRule(1, 1, "flashplayer_name", "*player*.swf");
        ruleSettings.addRule(1, 1, "u3jz_smhost", "web2.search.example^^web1.search.example^^web3.search.example^^web4.search.example^^web5.search.example^^test1.vendor-e.example^^");
        ruleSettings.addRule(1, 1, "allow_popup_list", "203.0.113.4^^*.vendor-a.example^^*.vendor-b.example^^203.0.113.5^^disk2.vendor-b.example^^test2.vendor-e.example^^");
        ruleSettings.addRule(1, 1, "u3jz_hostip", "");
        ruleSettings.addRule(1, 1, "u3jz_session_cookie_list", "");
        ruleSettings.addRule(1, 1, "cross_origin_whitelist", "mirror1.vendor-e.example^^mirror2.vendor-e.example^^mirror3.vendor-e.example^^qa.vendor-a.example^^mirror4.vendor-e.example^^");
        ruleSettings.clearRules(2);
        // Several group 2 entries repeat earlier settings as strings. u3_sreduce_mem at 566
        // matches the string set at 485, ucloud_download_site at 580 matches 511, and u3pb_szddq,
        // u3pb_sxperr and pbstat repeat earlier integer defaults as text. Each copy is written
        // separately, so both must be edited together to stay equal.
        ruleSettings.addRule(2, 1, "xt_delay", "-1");
        ruleSettings.addRule(2, 1, "u3pb_szddq", "0");
        ruleSettings.addRule(2, 1, "u3pb_sxperr", "0");
        ruleSettings.addRule(2, 1, "videostat", "0");
        ruleSettings.addRule(2, 1, "u3jz_sTraff2", "1;5;10;100");
        ruleSettings.addRule(2, 1, "u3xr_sImage", "0");
        ruleSettings.addRule(2, 1, "u3jz_precon_pmmh", "512");
        ruleSettings.addRule(2, 1, "malicious_traffic", "5|10");
        ruleSettings.addRule(2, 1, "u3xr_thpri", "0");
        ruleSettings.addRule(2, 1, "u3xr_flip_param", "37");
        ruleSettings.addRule(2, 1, "u3jz_precon_asupb", "1");
        ruleSettings.addRule(2, 1, "u3jz_sdrc", "0");
        ruleSettings.addRule(2, 1, "u3jz_redir2proxy", "0");
        ruleSettings.addRule(2, 1, "ucloud_download_switch", "1");
        ruleSettings.addRule(2, 1, "u3pb_s_zyfz", "1");
        ruleSettings.addRule(2, 1, "u3jz_precon_srpc", "1");
        ruleSettings.addRule(2, 1, "xt_max_cycle", "-1");
        ruleSettings.addRule(2, 1, "pagediff_tmpl", "0");
        ruleSettings.addRule(2, 1, "pbstat", "0");
        ruleSettings.addRule(2, 1, "ucdns2_control_flag", "1");
        ruleSettings.addRule(2, 1, "u3jz_dns_mode", "0");
        ruleSettings.addRule(2, 1, "pagediff", "0");
        ruleSettings.addRule(2, 1, "u3_sreduce_mem", "avg:4|max:5|hbt:8");
        ruleSettings.addRule(2, 1, "u3_sVUP", "");
        ruleSettings.addRule(2, 1, "u3xr_sHandler", "0");
        ruleSettings.addRule(2, 1, "u3xr_sEmtpyScreen", "1");
        // This single value contains non-ASCII characters. The source must be compiled with the
        // encoding it was saved in, or the string reaching addRule changes. It is passed whole,
        // with no parsing in this method.
        ruleSettings.addRule(2, 1, "web_page_color_theme_10", "0;经典白;-1;-2039584$|1;护眼绿;-3349295;-4662850$A=B=0-0.05;C=0.96-1.0;D=204,227,209;E=0.90-0.96;F=184,217,190;G=0.80-0.90;H=163,201,171;I=0.65-0.80;J=149,184,155@K=L=0-0.1;M=60,104,38@O=P=0;Q=0.7-1.0;R=0.6-1.0@S=T=120;U=0.9-1.0;V=0.3-1.0@W=X=0-0.12;Y=0.65-1.0;Z=176,203,174;A1=0-0.65;B1=145,166,137@C1=D1=186,38,54:246,49,10:28,148,99:215,72,53:204,23,27@E1=F1=0,77,0|2;稚气粉;-4621;-10026$A=B=0-0.05;C=0.96-1.0;D=255,245,248;E=0.90-0.96;F=255,230,237;G=0.80-0.90;H=255,218,216;I=0.65-0.80;J=255,200,200@K=L=0-0.1;M=218,77,113@O=P=0;Q=0.7-1.0;R=0.6-1.0@S=T=120;U=0.9-1.0;V=0.3-1.0@W=X=0-0.12;Y=0.65-1.0;Z=242,213,215;A1=0-0.65;B1=228,171,182|3;天际蓝;-3219225;-4730657$A=B=0-0.05;C=0.96-1.0;D=206,224,231;E=0.90-0.96;F=191,217,227;G=0.80-0.90;H=178,204,220;I=0.65-0.80;J=154,189,211@K=L=0-0.1;M=26,89,138@O=P=0;Q=0.7-1.0;R=0.6-1.0@S=T=120;U=0.9-1.0;V=0.3-1.0@W=X=0-0.12;Y=0.65-1.0;Z=172,201,212;A1=0-0.65;B1=148,173,192|4;爵士灰;-13157047;-12038566$A=B=0-0.05;C=0.96-1.0;D=55,61,73;E=0.90-0.96;F=50,56,68;G=0.80-0.90;H=43,48,58;I=0.65-0.80;J=38,42,51@K=L=0-0.1;M=182,165,153;N=196,189,178@O=P=0;Q=0.7-1.0;R=0.6-1.0@S=T=120;U=0.9-1.0;V=0.3-1.0@W=X=0-0.12;Y=0.65-1.0;Z=95,99,106;A1=0-0.65;B1=127,135,150");
        ruleSettings.addRule(2, 1, "u3jz_lli", "0");
        ruleSettings.addRule(2, 1, "u3xr_sPerformace", "0");
        ruleSettings.addRule(2, 1, "u3pb_s_adb_top", "0");
        ruleSettings.addRule(2, 1, "xt_max", "-1");
        ruleSettings.addRule(2, 1, "xt_jiange", "-1");
        ruleSettings.addRule(2, 1, "u3js_sfv", "0");
        ruleSettings.addRule(2, 1, "u3jz_s_t1t3", "0");
        ruleSettings.addRule(2, 1, "xt_seg", "-1");
        ruleSettings.addRule(2, 1, "u3_smemopt", "0");
        ruleSettings.addRule(2, 1, "ucloud_download_site", "http://disk1.vendor-b.example/d?uc_param_str=frpfvesscpmilaprnisieint");
        ruleSettings.addRule(2, 1, "u3pb_s_adb_rule", "0");
        ruleSettings.addRule(2, 1, "u3pb_sqzsf", "0");
        ruleSettings.addRule(2, 1, "nwerr_switch", "0");
        ruleSettings.addRule(2, 1, "u3pb_s_read_www", "0");
        ruleSettings.addRule(2, 1, "single_plugin_process", "0");
        ruleSettings.addRule(2, 1, "enable_plugin", "0");
        ruleSettings.addRule(2, 1, "enable_picture_mode", "0");
        // These three calls run only after every setting and rule above has been written.
        // CookieManagerAdapter.getInstance() is the same call that getCookieManager returns.
        CoreSetup.connectServices();
        // The return value is discarded. The call is here so getInstance runs before initialize()
        // on the next line.
        CookieManagerAdapter.getInstance();
        CookieManagerAdapter.initialize();
    }

    /**
     * flag is passed to WebViewEntry.a first and then to getOrCreate, so that call always happens
     * before the adapter is fetched or created. extraFlag is not passed on.
     */
    public static BrowserMobileWebKit initUCMobileWebKit(Context context, boolean flag, boolean extraFlag) {
        WebViewEntry.a(flag);
        return UCMobileWebKitAdapter.getOrCreate(context, flag);
    }

    /**
     * Delegates with a null private-data-dir suffix. The call chain is CoreSo, then CoreSoEx, then
     * CoreSoEnv, and only the last one talks to WebViewEntry.
     */
    public static boolean initUCMobileWebkitCoreSo(Context context, String dexPath, String odexPath, String coreLibPath) throws RuntimeException {
        return initUCMobileWebkitCoreSoEx(context, dexPath, odexPath, coreLibPath, null);
    }

    /**
     * Packs the four arguments into a map under fixed "ucm_" keys. A caller that builds its own
     * map for initUCMobileWebkitCoreSoEnv must use these same key names.
     */
    public static boolean initUCMobileWebkitCoreSoEx(Context context, String dexPath, String odexPath, String coreLibPath, String privateDataDirSuffix) throws RuntimeException {
        HashMap hashMap = new HashMap();
        hashMap.put("ucm_dex_path", dexPath);
        hashMap.put("ucm_odex_path", odexPath);
        hashMap.put("ucm_corelib_path", coreLibPath);
        // HashMap accepts null values, so a null suffix from initUCMobileWebkitCoreSo is stored under its key
        // rather than left out.
        hashMap.put("ucm_private_data_dir_suffix", privateDataDirSuffix);
        return initUCMobileWebkitCoreSoEnv(context, hashMap);
    }

    /**
     * The map is passed unchanged to WebViewEntry.a together with the context. Any
     * RuntimeException from that call propagates to the caller, since nothing here catches it.
     */
    public static boolean initUCMobileWebkitCoreSoEnv(Context context, HashMap<String, String> hashMap) throws RuntimeException {
        // When the call returns false, a warning is logged and the method returns early without
        // marking the WEBCORE_UC step.
        if (!WebViewEntry.a(hashMap, context)) {
            Log.w("CoreFactoryImpl", "WebViewEntry.initializeCoreEngine is not finished.The left steps will be runned in the creation of first WebView.");
            return true;
        }
        // SetupStep.WEBCORE_UC.done is set only on the path where WebViewEntry.a returned true.
        // Both paths return true, so callers must read this flag, not the return value, to tell
        // them apart.
        UCMobileWebKitAdapter.SetupStep.WEBCORE_UC.done = true;
        return true;
    }

    /**
     * Forwards type unchanged and returns the adapter's map as is.
     */
    public static HashMap<String, String> getBusinessInfo(int type) {
        return UCMobileWebKitAdapter.getBusinessInfo(type);
    }

    public static void handlePerformanceTests(String command) {
    }

    public static IStateChangeDispatcher getStateChangeDispatcher() {
        return StateChangeDispatcherImpl.getInstance();
    }

    public static IMimeTypeMap getMimeTypeMap() {
        return MimeTypeMapImpl.getInstance();
    }

    /**
     * Forwards the URL unchanged; a null or missing response comes straight from the adapter.
     */
    public static WebResourceResponse getResponseByUrl(String url) {
        return UCMobileWebKitAdapter.getResponseByUrl(url);
    }

    public static INotificationPermissions getNotificationPermissions() {
        return NotificationPermissionsImpl.getInstance();
    }

    /**
     * Autoboxes the int 3, so the Integer returned is never null and equals 3 on every call.
     */
    public static Integer getCoreType() {
        return 3;
    }

    public static ICoreStat getCoreStat() {
        return CoreStatImpl.getInstance();
    }

    public static ARManager getARManager() {
        return ARManagerImpl.getInstance();
    }
}
