package jp.co.calsazo.common.utils;

import java.io.File;

import jp.co.calsazo.common.BaseApplication;

public class StorageUtil {

    /**
     * Directory name under the app's cache directory: the external cache when external is true,
     * otherwise the internal one. The directory is created if missing.
     */
    public static File getUnderCacheDirectory(String name, boolean external) {
        BaseApplication application = BaseApplication.getInstance();
        File cacheDir = external ? application.getExternalCacheDir() : application.getCacheDir();
        File directory = new File(cacheDir, name);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
