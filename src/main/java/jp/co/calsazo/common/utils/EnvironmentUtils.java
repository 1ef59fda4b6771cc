package jp.co.calsazo.common.utils;

import okhttp3.Credentials;

/**
 * Holds the build environment type and its basic auth account, set once at application start.
 */
public class EnvironmentUtils {

    private static final String TYPE_STAGING = "staging";

    private static EnvironmentUtils mInstance;

    private String mType;
    private String mBasicUser;
    private String mBasicPass;

    public static synchronized EnvironmentUtils getInstance() {
        if (mInstance == null) {
            mInstance = new EnvironmentUtils();
        }
        return mInstance;
    }

    public static void updateEnvironment(String type, String basicUser, String basicPass) {
        EnvironmentUtils environment = getInstance();
        environment.mType = type;
        environment.mBasicUser = basicUser;
        environment.mBasicPass = basicPass;
    }

    /**
     * True only when the type given to updateEnvironment is "staging".
     */
    public boolean isStaging() {
        return TYPE_STAGING.equals(mType);
    }

    /**
     * Value for an Authorization header: "Basic " + base64(user:pass).
     */
    public String getCredentialBasic() {
        return Credentials.basic(mBasicUser, mBasicPass);
    }
}
