/*
 * Holds the settings for an analytics and tool-service client as public mutable fields, many with
 * ready defaults such as the release and test endpoint URLs. The nested builder collects values
 * through chained setters and through its own public fields. Its build() copies them into a new
 * config through the static setters, each of which writes one field and returns the value it was
 * given. Several builder values land under different names in the config, as noted at each field.
 * build() also hands the autoTrack flag to TrackingHelper and SettingsHelper, and as its last step
 * fills an empty customData from displayName.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 分析配置
 */
public class AnalyticsConfig {

    /**
     * build() fills this from the builder's forceEncrypt flag, so it is false unless
     * setForceEncrypt(true) was called.
     */
    public boolean encrypted;
    /**
     * Taken from the builder's channelKey, so it stays null when setChannelKey was never called.
     */
    public String appName;
    /**
     * Taken from the builder's userId field, which has no chained setter and is null unless
     * assigned directly.
     */
    public String serverTag;
    /**
     * The annotation is only a lint hint; build() copies the builder's targetClass as is, so it is
     * null if setTargetClass was skipped.
     */
    @NonNull
    public Class<?> targetClass;
    /**
     * Copied from the builder's public dispatcher field; there is no chained setter for it, so it
     * is null unless assigned directly.
     */
    public TaskDispatcher dispatcher;
    /**
     * Same rule as targetClass: null after build() unless setFragmentClass was called.
     */
    @NonNull
    public Class<?> fragmentClass;
    /**
     * Passed through from the builder's payload field without being inspected.
     */
    public Object payload;
    /**
     * Holds the same list reference the builder had; no copy is made, so later edits to that list
     * show here.
     */
    public List<Class<?>> ignoredClasses;
    /**
     * Taken from the builder's appChannel field, not from its userId.
     */
    public String userId;
    /**
     * Taken from the builder's tag, which setTag writes.
     */
    public String appChannel;
    /**
     * Taken from the builder's apiBaseUrl field; the config's own apiBaseUrl further down is not
     * touched by build().
     */
    public String model;
    public RequestInterceptor interceptor;
    /**
     * Taken from the builder's testApiBaseUrl field.
     */
    public String region;
    public boolean autoTrack;
    /**
     * Always overwritten by build() with the builder's value, whose default is 1, so the implicit
     * 0 only holds for a config created directly with new.
     */
    public int flushInterval;
    /**
     * These text fields start as empty strings, so their getters return non-null values unless a
     * setter stores a null.
     */
    public String scene = "";
    public String address = "";
    public String source = "";
    public String description = "";
    public String label = "";
    public String prefix = "";
    public String extra = "";
    public String referrer = "";
    /**
     * Taken from the builder's sampleCount, which setSampleCount writes, and not from the
     * builder's retryCount.
     */
    public int retryCount;
    /**
     * The release and test event URLs share their defaults with the builder; nothing in this class
     * picks one over the other, so callers choose between getSensorsUrl and getTestSensorsUrl
     * themselves.
     */
    public String sensorsUrl = "https://sensors.analytics.example:4006/sa?project=app";
    public String testSensorsUrl = "http://sensorstest.analytics.example/sa?project=app_test";
    public String customData = "";
    /**
     * Set from the builder's displayName.
     */
    public String title = "";
    /**
     * Kept as a String of digits; a caller that needs a number has to parse it.
     */
    public String timeout = "200000";
    public String token = "";
    public String uid = "";
    /**
     * Taken from the builder's debugMode, which its setDebugMode writes.
     */
    public boolean forceUpdate = false;
    /**
     * Taken from the builder's debugOnly, which setDebugOnly writes.
     */
    public boolean debugMode;
    public String secret = "";
    public String nickname = "";
    public int loginType = 0;
    public String version = "1";
    /**
     * As with targetClass, the annotation is not enforced; the static setter stores whatever value
     * it receives.
     */
    @NonNull
    public String salt = "";
    /**
     * Taken from the builder's subtitle, so it stays null unless setSubtitle was called.
     */
    public String appPackage;
    public String productPrefix = "17305_prdid_";
    /**
     * Taken from the builder's logEnabled, which defaults to true.
     */
    public boolean anonymousEnabled;
    public boolean strictMode = false;
    /**
     * build() replaces this 1 with the builder's retryCount field, which has no chained setter, so
     * an untouched builder yields 0.
     */
    public int logLevel = 1;

    /**
     * build() does not write the tool URL pair, the API URL pair or the rebate URL; they keep
     * these initializers unless the public fields are assigned directly.
     */
    public String toolUrl = "https://tool.service.example/";
    public String testToolUrl = "https://testtool.service.example/";

    public String apiBaseUrl = "https://tool.service.example/";
    public String testApiBaseUrl = "https://testtool.service.example/";

    public String fanliUrl = "http://rebate.example/";

    /**
     * Each static setter writes one field of the given config and returns the value it was passed,
     * so a call can also serve as an expression; a null config throws NullPointerException.
     */
    public static Class setTargetClass(AnalyticsConfig config, Class targetClass) {
        config.targetClass = targetClass;
        return targetClass;
    }

    public static int setRetryCount(AnalyticsConfig config, int retryCount) {
        config.retryCount = retryCount;
        return retryCount;
    }

    public static boolean setEncrypted(AnalyticsConfig config, boolean encrypted) {
        config.encrypted = encrypted;
        return encrypted;
    }

    public static String setAppName(AnalyticsConfig config, String appName) {
        config.appName = appName;
        return appName;
    }

    public static String setNickname(AnalyticsConfig config, String nickname) {
        config.nickname = nickname;
        return nickname;
    }

    public static String setRegion(AnalyticsConfig config, String region) {
        config.region = region;
        return region;
    }

    /**
     * Raw types are accepted here and stored into the generic field without any check of the
     * elements.
     */
    public static List setIgnoredClasses(AnalyticsConfig config, List ignoredClasses) {
        config.ignoredClasses = ignoredClasses;
        return ignoredClasses;
    }

    public static int setLoginType(AnalyticsConfig config, int loginType) {
        config.loginType = loginType;
        return loginType;
    }

    public static RequestInterceptor setInterceptor(AnalyticsConfig config, RequestInterceptor interceptor) {
        config.interceptor = interceptor;
        return interceptor;
    }

    public static String setScene(AnalyticsConfig config, String scene) {
        config.scene = scene;
        return scene;
    }

    public static String setModel(AnalyticsConfig config, String model) {
        config.model = model;
        return model;
    }

    public static String setLabel(AnalyticsConfig config, String label) {
        config.label = label;
        return label;
    }

    public static String setAppChannel(AnalyticsConfig config, String appChannel) {
        config.appChannel = appChannel;
        return appChannel;
    }

    public static boolean setDebugMode(AnalyticsConfig config, boolean debugMode) {
        config.debugMode = debugMode;
        return debugMode;
    }

    public static String setReferrer(AnalyticsConfig config, String referrer) {
        config.referrer = referrer;
        return referrer;
    }

    public static String setAppPackage(AnalyticsConfig config, String appPackage) {
        config.appPackage = appPackage;
        return appPackage;
    }

    public static String setUid(AnalyticsConfig config, String uid) {
        config.uid = uid;
        return uid;
    }

    public static String setProductPrefix(AnalyticsConfig config, String productPrefix) {
        config.productPrefix = productPrefix;
        return productPrefix;
    }

    public static String setVersion(AnalyticsConfig config, String version) {
        config.version = version;
        return version;
    }

    public static boolean setAutoTrack(AnalyticsConfig config, boolean autoTrack) {
        config.autoTrack = autoTrack;
        return autoTrack;
    }

    public static Object setPayload(AnalyticsConfig config, Object payload) {
        config.payload = payload;
        return payload;
    }

    public static String setDescription(AnalyticsConfig config, String description) {
        config.description = description;
        return description;
    }

    public static boolean setStrictMode(AnalyticsConfig config, boolean strictMode) {
        config.strictMode = strictMode;
        return strictMode;
    }

    public static String setSensorsUrl(AnalyticsConfig config, String sensorsUrl) {
        config.sensorsUrl = sensorsUrl;
        return sensorsUrl;
    }

    public static String setSecret(AnalyticsConfig config, String secret) {
        config.secret = secret;
        return secret;
    }

    public static String setSource(AnalyticsConfig config, String source) {
        config.source = source;
        return source;
    }

    public static int setLogLevel(AnalyticsConfig config, int logLevel) {
        config.logLevel = logLevel;
        return logLevel;
    }

    public static String setServerTag(AnalyticsConfig config, String serverTag) {
        config.serverTag = serverTag;
        return serverTag;
    }

    public static String setTimeout(AnalyticsConfig config, String timeout) {
        config.timeout = timeout;
        return timeout;
    }

    public static String setTitle(AnalyticsConfig config, String title) {
        config.title = title;
        return title;
    }

    public static String setUserId(AnalyticsConfig config, String userId) {
        config.userId = userId;
        return userId;
    }

    public static String setTestSensorsUrl(AnalyticsConfig config, String testSensorsUrl) {
        config.testSensorsUrl = testSensorsUrl;
        return testSensorsUrl;
    }

    /**
     * There is no null or empty check here, and an empty salt is already the default.
     */
    public static String setSalt(AnalyticsConfig config, String salt) {
        config.salt = salt;
        return salt;
    }

    public static int setFlushInterval(AnalyticsConfig config, int flushInterval) {
        config.flushInterval = flushInterval;
        return flushInterval;
    }

    public static String setToken(AnalyticsConfig config, String token) {
        config.token = token;
        return token;
    }

    public static TaskDispatcher setDispatcher(AnalyticsConfig config, TaskDispatcher dispatcher) {
        config.dispatcher = dispatcher;
        return dispatcher;
    }

    public static Class setFragmentClass(AnalyticsConfig config, Class fragmentClass) {
        config.fragmentClass = fragmentClass;
        return fragmentClass;
    }

    public static String setAddress(AnalyticsConfig config, String address) {
        config.address = address;
        return address;
    }

    public static boolean setForceUpdate(AnalyticsConfig config, boolean forceUpdate) {
        config.forceUpdate = forceUpdate;
        return forceUpdate;
    }

    public static String setCustomData(AnalyticsConfig config, String customData) {
        config.customData = customData;
        return customData;
    }

    public static boolean setAnonymousEnabled(AnalyticsConfig config, boolean anonymousEnabled) {
        config.anonymousEnabled = anonymousEnabled;
        return anonymousEnabled;
    }

    public static String setPrefix(AnalyticsConfig config, String prefix) {
        config.prefix = prefix;
        return prefix;
    }

    public static String setExtra(AnalyticsConfig config, String extra) {
        config.extra = extra;
        return extra;
    }

    /**
     * The getters return fields as stored; after build() their values follow the builder mappings
     * noted at each field.
     */
    public String getExtra() {
        return extra;
    }

    public String getSensorsUrl() {
        return sensorsUrl;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getAddress() {
        return address;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getTestSensorsUrl() {
        return testSensorsUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public String getUid() {
        return uid;
    }

    public String getReferrer() {
        return referrer;
    }

    /**
     * For a config built from a builder whose setFlushInterval was never called, this returns 1,
     * the builder's default.
     */
    public int getFlushInterval() {
        return flushInterval;
    }
    /**
     * Returns the initializer value unless the public field was reassigned, since build() writes
     * the builder's testApiBaseUrl into region instead.
     */
    public String getTestApiBaseUrl() {
        return testApiBaseUrl;
    }

    public String getTimeout() {
        return timeout;
    }

    /**
     * Returns the shared list reference, or null when the builder's ignoredClasses was never
     * assigned.
     */
    public List<Class<?>> getIgnoredClasses() {
        return this.ignoredClasses;
    }

    public String getCustomData() {
        return customData;
    }

    @Deprecated
    public int getLogLevel() {
        return logLevel;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public String getToken() {
        return token;
    }

    public boolean isForceUpdate() {
        return this.forceUpdate;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    /**
     * For a builder configured with setSampleCount(3), this returns 3.
     */
    public int getRetryCount() {
        return this.retryCount;
    }
    public String getToolUrl() {
        return toolUrl;
    }

    public String getScene() {
        return scene;
    }

    /**
     * Null unless setInterceptor was called on the builder.
     */
    public RequestInterceptor getInterceptor() {
        return interceptor;
    }

    public String getTestToolUrl() {
        return testToolUrl;
    }

    /**
     * AnalyticsConfig 构建配置累
     */
    public static final class AnalyticsConfigBuilder {
        public String tag;
        public String subtitle;
        /**
         * Builder fields without a chained setter, such as userId, appChannel, apiBaseUrl,
         * testApiBaseUrl, dispatcher, payload, ignoredClasses, retryCount, extra, version and
         * strictMode, can only be set by assigning the public field before build().
         */
        public String userId;
        public String channelKey;
        public String appChannel;
        public String apiBaseUrl;
        public @NonNull Class<?> targetClass;
        public @NonNull Class<?> fragmentClass;
        public boolean debugOnly;
        public boolean autoTrack;
        public int flushInterval = 1;
        public boolean forceEncrypt;
        public TaskDispatcher dispatcher;
        public Object payload;
        public List<Class<?>> ignoredClasses;
        public RequestInterceptor interceptor;
        public int retryCount;
        public String testApiBaseUrl;
        public String label = "";

        public String sensorsUrl = "https://sensors.analytics.example:4006/sa?project=app";
        public String testSensorsUrl = "http://sensorstest.analytics.example/sa?project=app_test";
        public int sampleCount;
        /**
         * displayName feeds two config fields: title in every case, and customData whenever
         * customData is empty or null.
         */
        public String displayName = "";
        public boolean debugMode = false;
        public String customData = "";
        public String timeout = "200000";
        public String token = "";
        public String uid = "";
        public String secret = "";
        public String nickname = "";
        public int loginType = 0;
        public String scene = "";
        public String source = "";
        public String address = "";
        public String description = "";
        public String prefix = "";
        public String extra = "";
        public String referrer = "";
        public String version = "1";
        public String productPrefix = "17305_prdid_";
        public String appPackage = "bbznet";
        public boolean logEnabled = true;
        public @NonNull String salt = "";
        public boolean strictMode = false;

        /**
         * Each setter stores its argument and returns this for chaining; none of them checks its
         * input, so a null reaches build() and the config unchanged.
         */
        public AnalyticsConfigBuilder setTargetClass(@NonNull Class<?> targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        public AnalyticsConfigBuilder setSensorsUrl(String link) {
            this.sensorsUrl = link;
            return this;
        }

        public AnalyticsConfigBuilder setScene(String scene) {
            this.scene = scene;
            return this;
        }

        public AnalyticsConfigBuilder setFragmentClass(@NonNull Class<?> fragmentClass) {
            this.fragmentClass = fragmentClass;
            return this;
        }

        public AnalyticsConfigBuilder setDebugOnly(boolean debugOnly) {
            this.debugOnly = debugOnly;
            return this;
        }

        public AnalyticsConfigBuilder setInterceptor(RequestInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public AnalyticsConfigBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public AnalyticsConfigBuilder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public AnalyticsConfigBuilder setReferrer(String referrer) {
            this.referrer = referrer;
            return this;
        }

        public AnalyticsConfigBuilder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public AnalyticsConfigBuilder setChannelKey(String channelKey) {
            this.channelKey = channelKey;
            return this;
        }

        public AnalyticsConfigBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * There is no range check, so zero or negative values reach the config unchanged.
         */
        public AnalyticsConfigBuilder setFlushInterval(int flushInterval) {
            this.flushInterval = flushInterval;
            return this;
        }

        public AnalyticsConfigBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public AnalyticsConfigBuilder setTimeout(String timeout) {
            this.timeout = timeout;
            return this;
        }

        public AnalyticsConfigBuilder setAddress(String address) {
            this.address = address;
            return this;
        }

        public AnalyticsConfigBuilder setSalt(@NonNull String salt) {
            this.salt = salt;
            return this;
        }

        /**
         * Creates a fresh config on every call, so one builder can produce several independent
         * configs. Each assignment below writes a different config field, so their order matters
         * only for customData, which may be rewritten at the end.
         */
        public AnalyticsConfig build() {
            AnalyticsConfig analyticsConfig = new AnalyticsConfig();
            AnalyticsConfig.setNickname(analyticsConfig,this.nickname);
            AnalyticsConfig.setScene(analyticsConfig,this.scene);
            AnalyticsConfig.setReferrer(analyticsConfig,this.referrer);
            AnalyticsConfig.setTitle(analyticsConfig,this.displayName);
            AnalyticsConfig.setProductPrefix(analyticsConfig,this.productPrefix);
            AnalyticsConfig.setSensorsUrl(analyticsConfig,this.sensorsUrl);
            AnalyticsConfig.setPrefix(analyticsConfig,this.prefix);
            AnalyticsConfig.setExtra(analyticsConfig,this.extra);
            AnalyticsConfig.setTimeout(analyticsConfig,this.timeout);
            AnalyticsConfig.setSource(analyticsConfig,this.source);
            AnalyticsConfig.setSecret(analyticsConfig,this.secret);
            AnalyticsConfig.setDescription(analyticsConfig,this.description);
            AnalyticsConfig.setVersion(analyticsConfig,this.version);
            AnalyticsConfig.setTestSensorsUrl(analyticsConfig,this.testSensorsUrl);
            AnalyticsConfig.setCustomData(analyticsConfig,this.customData);
            AnalyticsConfig.setLabel(analyticsConfig,this.label);
            AnalyticsConfig.setUid(analyticsConfig,this.uid);
            AnalyticsConfig.setAddress(analyticsConfig,this.address);
            AnalyticsConfig.setToken(analyticsConfig,this.token);
            AnalyticsConfig.setLoginType(analyticsConfig,this.loginType);
            AnalyticsConfig.setAutoTrack(analyticsConfig,this.autoTrack);
            AnalyticsConfig.setFlushInterval(analyticsConfig,this.flushInterval);
            AnalyticsConfig.setAnonymousEnabled(analyticsConfig,this.logEnabled);
            AnalyticsConfig.setAppPackage(analyticsConfig,this.subtitle);
            AnalyticsConfig.setAppName(analyticsConfig,this.channelKey);
            AnalyticsConfig.setEncrypted(analyticsConfig,this.forceEncrypt);
            AnalyticsConfig.setDispatcher(analyticsConfig,this.dispatcher);
            AnalyticsConfig.setTargetClass(analyticsConfig,this.targetClass);
            AnalyticsConfig.setFragmentClass(analyticsConfig,this.fragmentClass);
            AnalyticsConfig.setSalt(analyticsConfig,this.salt);
            AnalyticsConfig.setRetryCount(analyticsConfig,this.sampleCount);
            AnalyticsConfig.setPayload(analyticsConfig,this.payload);
            AnalyticsConfig.setIgnoredClasses(analyticsConfig,this.ignoredClasses);
            AnalyticsConfig.setServerTag(analyticsConfig,this.userId);
            AnalyticsConfig.setUserId(analyticsConfig,this.appChannel);
            AnalyticsConfig.setForceUpdate(analyticsConfig,this.debugMode);
            AnalyticsConfig.setStrictMode(analyticsConfig,this.strictMode);
            AnalyticsConfig.setInterceptor(analyticsConfig,this.interceptor);
            AnalyticsConfig.setModel(analyticsConfig,this.apiBaseUrl);
            AnalyticsConfig.setRegion(analyticsConfig,this.testApiBaseUrl);
            AnalyticsConfig.setAppChannel(analyticsConfig,this.tag);
            AnalyticsConfig.setDebugMode(analyticsConfig,this.debugOnly);
            AnalyticsConfig.setLogLevel(analyticsConfig,this.retryCount);

            // Runs on every build() call after the config is filled, so a second build with a
            // different autoTrack passes its own value to both helpers as well.
            TrackingHelper.setAutoTrack(this.autoTrack);
            SettingsHelper.setAutoTrack(this.autoTrack);

            // TextUtils.isEmpty is true for null or a zero-length string. With customData left at
            // "" and displayName "Shop", customData becomes "Shop"; after setCustomData("x") it
            // stays "x". This check must come after the earlier customData copy, or that copy
            // would overwrite the fallback.
            if (TextUtils.isEmpty(analyticsConfig.getCustomData())) {
                AnalyticsConfig.setCustomData(analyticsConfig,this.displayName);
            }
            return analyticsConfig;
        }

        public AnalyticsConfigBuilder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public AnalyticsConfigBuilder setLoginType(int loginType) {
            this.loginType = loginType;
            return this;
        }

        public AnalyticsConfigBuilder setSampleCount(int sampleCount) {
            this.sampleCount = sampleCount;
            return this;
        }

        public AnalyticsConfigBuilder setTestSensorsUrl(String testSensorsUrl) {
            this.testSensorsUrl = testSensorsUrl;
            return this;
        }

        public AnalyticsConfigBuilder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public AnalyticsConfigBuilder setProductPrefix(String productPrefix) {
            this.productPrefix = productPrefix;
            return this;
        }

        public AnalyticsConfigBuilder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public AnalyticsConfigBuilder setForceEncrypt(boolean forceEncrypt) {
            this.forceEncrypt = forceEncrypt;
            return this;
        }

        public AnalyticsConfigBuilder setAutoTrack(boolean autoTrack) {
            this.autoTrack = autoTrack;
            return this;
        }

        public AnalyticsConfigBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public AnalyticsConfigBuilder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public AnalyticsConfigBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public AnalyticsConfigBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * This flag does not affect isDebugMode() on the built config; only isForceUpdate()
         * reflects it.
         */
        public AnalyticsConfigBuilder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }
        public AnalyticsConfigBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }
    }
}
