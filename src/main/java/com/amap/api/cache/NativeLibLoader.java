/*
 * Loads a native library from a private directory according to a stored per-library config, and
 * falls back to the system loader when that path does not report success. loadLibrary turns the
 * config and file checks into a bit code. loadInternal acts on the bits by queuing tasks on
 * taskQueue that clear the stored config, delete a group of library files, or check a remote
 * config and extract new files. currentConfig is reloaded both on the caller's thread and inside
 * those tasks. Entries loaded here are kept so applyNativeConfig can pass a JSON summary to the
 * native config.
 */
package com.amap.api.cache;

import android.content.Context;
import android.text.TextUtils;

import com.autonavi.amap.mapcore.NativeConfigInfo;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeLibLoader {
    LibErrorHandler errorHandler;
    LibFileManager fileManager;
    /**
     * Last config read from ConfigStore; loadLibrary, scheduleUpdate and the queued removal task
     * all overwrite it, so its value depends on which of them ran last.
     */
    LibConfig currentConfig;
    /**
     * Entries loaded through System.load here; only these are reported by applyNativeConfig.
     */
    private List<LibEntry> loadedLibs = new ArrayList();
    private TaskQueue taskQueue;

    public NativeLibLoader(Context context) {
        this.fileManager = new LibFileManager(context);
        this.taskQueue = new TaskQueue();
        this.errorHandler = new LibErrorHandler(this.taskQueue, this.fileManager, context);
    }

    /**
     * Returns a bit code: 2 asks only for a remote check, 6 (4|2) also clears the stored config,
     * 10 (8|2) also removes the entry's group files, and 3 (1|2) means loaded plus a remote check.
     */
    private int loadLibrary(Context context, String libName, SdkInfo info) {
        Initializer.init(context);
        String soName = toSoName(libName);
        // An empty libName gives an empty path, which fileExists reports as missing.
        String expectedPath = (this.fileManager != null && !TextUtils.isEmpty(libName))
            ? (this.fileManager.getLibDir() + File.separator + LibFileManager.getFileName(context, toSoName(libName)))
            : "";
        this.currentConfig = ConfigStore.loadConfig(context);
        LibEntry entry = this.currentConfig.findEntry(soName);

        if (entry != null) {
            if (!entry.isValid()) {
                return 2;
            }
            // A valid entry whose file is missing returns 6, so the stored config gets cleared as
            // well.
            if (entry != null && entry.isValid() && !fileExists(expectedPath)) {
                return 6;
            }
            if (!fileExists(expectedPath)) {
                return 2;
            }
            // An entry marked broken returns 10, so the files of its whole group are deleted.
            if (ConfigStore.isBroken(context, entry)) {
                return 10;
            }
            String fileName = LibFileManager.getFileName(context, soName);
            // When the entry is disabled or fails preparation, a second prepareLib call decides
            // the code: false gives 6 and true gives 2.
            if (!entry.enabled || !prepareLib(context, entry, fileName, info)) {
                if (!prepareLib(context, entry, fileName, info)) {
                    return 6;
                }
                return 2;
            }
            // The entry is recorded before System.load, so it stays in loadedLibs even if the load
            // throws; that throw reaches loadInternal's catch and its system-loader path.
            this.loadedLibs.add(entry);
            System.load(expectedPath);
            try {
                // Reporting failures are swallowed so that a finished load still returns 3.
                applyNativeConfig();
            } catch (Throwable ignored) {
            }
            return 3;
        }
        return 2;
    }

    /**
     * Builds an object with sn and sv from the SDK name and version, or returns an empty string
     * for null info or any failure.
     */
    private static String sdkInfoToJson(SdkInfo info) {
        if (info == null) {
            return "";
        }
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("sn", info.getSdkName());
            jsonObj.put("sv", info.getSdkVersion());
            return jsonObj.toString();
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Stores the loaded entries, the joined warning names and the SDK JSON as strings under ik, jk
     * and lk; on a JSONException the partly filled object is still returned.
     */
    private static String buildReportJson(SdkInfo info, List<LibEntry> loadedLibs, List<String> pendingWarnings) {
        JSONObject jsonObj = new JSONObject();
        String libsJson = LibEntry.toJson(loadedLibs);
        String warningsStr = joinNames(pendingWarnings);
        String sdkJson = sdkInfoToJson(info);
        try {
            jsonObj.put("ik", libsJson);
            jsonObj.put("jk", warningsStr);
            jsonObj.put("lk", sdkJson);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return jsonObj.toString();
    }

    /**
     * Every non-empty name is followed by a comma, so a, empty, b gives a,b, with a trailing
     * comma; a null or empty list gives an empty string.
     */
    private static String joinNames(List<String> list) {
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (String name : list) {
            if (!TextUtils.isEmpty(name)) {
                sb.append(name);
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Collects entries whose name equals name exactly; a missing config, entry list or name gives
     * an empty list, not null.
     */
    private static List<LibEntry> filterByName(LibConfig config, String name) {
        if (config == null || config.getEntries() == null || TextUtils.isEmpty(name)) {
            return new ArrayList<>();
        }
        List<LibEntry> allLibs = config.getEntries();
        List<LibEntry> filtered = new ArrayList<>();
        for (int i = 0; i < allLibs.size(); i++) {
            LibEntry item = allLibs.get(i);
            if (name.equals(item.getName())) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    public static void removeLibs(Context context, String name) {
        LibConfig config = ConfigStore.loadConfig(context);
        List<LibEntry> filtered = filterByName(config, name);
        for (int i = 0; i < filtered.size(); i++) {
            ConfigStore.removeEntry(context, filtered.get(i));
        }
    }

    /**
     * Sets the flag on matching entries taken from config's list and saves config only if at least
     * one value changed; any failure is ignored.
     */
    public static void setLibsEnabled(Context context, String name, boolean enabled) {
        try {
            LibConfig config = ConfigStore.loadConfig(context);
            List<LibEntry> filtered = filterByName(config, name);
            boolean changed = false;
            for (int i = 0; i < filtered.size(); i++) {
                LibEntry item = filtered.get(i);
                if (item.enabled != enabled) {
                    item.enabled = enabled;
                    changed = true;
                }
            }
            if (changed) {
                ConfigStore.saveConfig(context, config);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * True only when the entry carries an SDK name and version equal to info's, info's SDK version
     * compares lower than the entry's library version, the entry is not marked broken, and the
     * file in the library directory passes the checksum check. info must be non-null once the
     * entry has both fields, which tryLoad ensures.
     */
    private boolean prepareLib(Context context, LibEntry entry, String fileName, SdkInfo info) {
        boolean verMatch = entry != null &&
            !TextUtils.isEmpty(entry.getSdkName()) &&
            !TextUtils.isEmpty(entry.getSdkVersion());

        boolean shouldUpdate = verMatch &&
            info.getSdkName().equals(entry.getSdkName()) &&
            info.getSdkVersion().equals(entry.getSdkVersion()) &&
            VersionUtils.compare(info.getSdkVersion(), entry.getLibVersion()) < 0 &&
            !ConfigStore.isBroken(context, entry);

        if (shouldUpdate) {
            String targetPath = this.fileManager.getLibDir() + File.separator + fileName;
            if (LibFileManager.verifyFile(entry.checksum, targetPath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the lib prefix and the .so suffix only where they are missing: foo, libfoo and foo.so
     * all become libfoo.so; empty input gives an empty string.
     */
    static String toSoName(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        String result = s.startsWith("lib") ? s : ("lib" + s);
        if (!result.endsWith(".so")) {
            result = result + ".so";
        }
        return result;
    }

    /**
     * Returns true only when loadLibrary sets bit 1. Otherwise, or when anything throws, it tries
     * System.loadLibrary with the raw name and returns !fallback on success, so fallback true
     * makes even a successful system load report false.
     */
    private boolean loadInternal(final Context context, final SdkInfo sdkInfo, final String libName, boolean fallback) {
        try {
            Initializer.init(context);
            // Result bits: 1 loaded, 2 check remote config, 4 clear stored config, 8 remove the entry's files
            final int result = loadLibrary(context, libName, sdkInfo);

            if (this.taskQueue != null) {
                // The queue is prepared before any of the submits below.
                this.taskQueue.prepare();
            }

            // Tasks are submitted in the order clear, group removal, remote check, so for code 6
            // the clear is queued ahead of the remote check.
            if ((result & 4) > 0) {
                this.taskQueue.submit(new Runnable() {
                    @Override
                    public void run() {
                        if (context != null) {
                            ConfigStore.clearConfig(context);
                        }
                        LibFileManager.deleteDir(NativeLibLoader.this.fileManager.getLibDir());
                    }
                });
            }

            if ((result & 8) > 0) {
                this.taskQueue.submit(new Runnable() {
                    @Override
                    public void run() {
                        String targetName = NativeLibLoader.toSoName(libName);
                        NativeLibLoader.this.currentConfig = ConfigStore.loadConfig(context);
                        LibEntry target = NativeLibLoader.this.currentConfig.findEntry(targetName);
                        if (target != null && target.isValid()) {
                            // Every entry sharing the target's group is removed together: its file
                            // is deleted, the config is saved with only the other entries, and
                            // each removed entry is then dropped from the store.
                            String soName = target.getGroup();
                            List<LibEntry> remaining = new ArrayList<>();
                            List<LibEntry> discarded = new ArrayList<>();
                            List<LibEntry> allLibs = NativeLibLoader.this.currentConfig.getEntries();
                            for (LibEntry item : allLibs) {
                                if (item.getGroup().equals(soName)) {
                                    String fname = LibFileManager.getFileName(context, item.getName());
                                    String fpath = NativeLibLoader.this.fileManager.getLibDir() + File.separator + fname;
                                    LibFileManager.deleteFile(fpath);
                                    discarded.add(item);
                                } else {
                                    remaining.add(item);
                                }
                            }
                            NativeLibLoader.this.currentConfig.entries = remaining;
                            ConfigStore.saveConfig(context, NativeLibLoader.this.currentConfig);
                            for (LibEntry item : discarded) {
                                ConfigStore.removeEntry(context, item);
                            }
                        }
                    }
                });
            }

            if ((result & 2) > 0) {
                this.taskQueue.submit(new Runnable() {
                    @Override
                    public void run() {
                        LibConfig remoteConfig = ConfigStore.loadRemoteConfig(context);
                        boolean equal = true;
                        // The remote config is usable only if it names an SDK, matches sdkInfo's
                        // name and version, has a library version above sdkInfo's SDK version,
                        // lists entries and has none marked broken; anything else goes to
                        // errorHandler.
                        if (remoteConfig == null ||
                            TextUtils.isEmpty(remoteConfig.getSdkName()) ||
                            TextUtils.isEmpty(remoteConfig.getSdkVersion()) ||
                            !sdkInfo.getSdkName().equals(remoteConfig.getSdkName()) ||
                            !sdkInfo.getSdkVersion().equals(remoteConfig.getSdkVersion()) ||
                            VersionUtils.compare(sdkInfo.getSdkVersion(), remoteConfig.getLibVersion()) >= 0 ||
                            remoteConfig.getEntries() == null) {
                            equal = false;
                        } else {
                            Iterator<LibEntry> it = remoteConfig.getEntries().iterator();
                            while (it.hasNext()) {
                                LibEntry lib = it.next();
                                if (ConfigStore.isBroken(context, lib)) {
                                    equal = false;
                                    break;
                                }
                            }
                        }
                        if (!equal) {
                            NativeLibLoader.this.errorHandler.handle(sdkInfo.getSdkName());
                            return;
                        }
                        LibConfig localConfig = ConfigStore.loadConfig(context);
                        // Extraction needs a remote library version and either no local version or
                        // a local version not above the remote one; remoteConfig is non-null here
                        // because the first check passed.
                        boolean canExtract = remoteConfig != null && !TextUtils.isEmpty(remoteConfig.getLibVersion()) &&
                            (localConfig == null || TextUtils.isEmpty(localConfig.getLibVersion()) ||
                            VersionUtils.compare(localConfig.getLibVersion(), remoteConfig.getLibVersion()) <= 0);
                        if (!canExtract) {
                            NativeLibLoader.this.errorHandler.handle(remoteConfig.getSdkName());
                        } else {
                            LibExtractor.extract(context, NativeLibLoader.this.fileManager);
                        }
                    }
                });
            }

            if ((result & 1) > 0) {
                return true;
            }
        } catch (Throwable ignored) {
        }

        try {
            // The name is passed unchanged, so the system loader adds its own platform prefix and
            // suffix.
            System.loadLibrary(libName);
        } catch (Throwable ignored) {
            return false;
        }
        return !fallback;
    }

    /**
     * A directory at the path counts as missing.
     */
    private static boolean fileExists(String path) {
        File f = new File(path);
        return f.exists() && !f.isDirectory();
    }

    /**
     * Does nothing until at least one library has been loaded here and NativeConfigHolder.enabled
     * is set; otherwise it hands the ik, jk and lk JSON to NativeConfigInfo.
     */
    public final void applyNativeConfig() {
        if (this.loadedLibs == null || this.loadedLibs.size() == 0) {
            return;
        }
        if (!NativeConfigHolder.enabled) {
            return;
        }
        SdkInfo info = NativeConfigHolder.sdkInfo;
        List<String> pending = NativeConfigHolder.names;
        NativeConfigInfo.setConfigInfo(buildReportJson(info, this.loadedLibs, pending));
    }

    /**
     * Enables rule entries that a local enabled entry matches while they are disabled, saves the
     * rule config if anything changed, then always starts a LibLoadTask, even when neither config
     * is valid.
     */
    public final void mergeAndUpdate(Context context, SdkInfo info, LibConfig localCfg,
                                     LibConfig ruleCfg, LibConfig remoteCfg) {
        LibExtractor extractor = new LibExtractor(localCfg, this.fileManager);

        if (localCfg != null && LibConfig.isValid(localCfg) &&
            ruleCfg != null && LibConfig.isValid(ruleCfg)) {
            List<LibEntry> localEntries = localCfg.getEntries();
            List<LibEntry> ruleEntries = ruleCfg.getEntries();

            if (localEntries != null && ruleEntries != null) {
                HashSet<String> ruleHashes = new HashSet<>();
                HashSet<String> names = new HashSet<>();
                for (int i = 0; i < localEntries.size(); i++) {
                    LibEntry local = localEntries.get(i);
                    for (int j = 0; j < ruleEntries.size(); j++) {
                        LibEntry rule = ruleEntries.get(j);
                        // A pair counts only when the rule's name equals the local config's SDK
                        // name, LibEntry.matches accepts the pair, and the local entry is enabled
                        // while the rule is not; the rule's group and id are then recorded.
                        if (rule.getName().equals(localCfg.getSdkName()) && LibEntry.matches(rule, local) &&
                            local.enabled && !rule.enabled) {
                            String name = rule.getGroup();
                            names.add(name);
                            ruleHashes.add(rule.getId());
                        }
                    }
                }

                boolean changed = false;
                Iterator<String> it = names.iterator();
                while (it.hasNext()) {
                    String name = it.next();
                    // Only rules whose id was recorded are changed, so a disabled rule with an id
                    // that was not recorded stays disabled even if it shares a recorded group.
                    for (int j = 0; j < ruleEntries.size(); j++) {
                        LibEntry rule = ruleEntries.get(j);
                        if (!ruleHashes.contains(rule.getId())) {
                            continue;
                        }
                        if (rule.getGroup().equals(name)) {
                            rule.enabled = true;
                            changed = true;
                        }
                    }
                }
                if (changed) {
                    ConfigStore.saveConfig(context, ruleCfg);
                }
            }
        }

        LibLoadTask task = new LibLoadTask(context, extractor, info, localCfg, ruleCfg, remoteCfg, this.fileManager);
        task.start();
    }

    /**
     * Reads the current and remote configs on the calling thread, then on the queue: enable false
     * removes every entry named by the SDK; otherwise the enabled flag is applied, and only when
     * it is true and cfg is valid does mergeAndUpdate run with cfg as the local config and
     * currentConfig as the rule config.
     */
    public final void scheduleUpdate(final Context context, final SdkInfo sdkInfo, final String localHash,
                                     final boolean enable, final boolean enabled, final String name,
                                     final String reqId, final boolean verified) {
        this.currentConfig = ConfigStore.loadConfig(context);
        final LibConfig cfg = new LibConfig(localHash, name, reqId, enabled, verified);
        final LibConfig existing = ConfigStore.loadRemoteConfig(context);
        this.taskQueue.submit(new Runnable() {
            @Override
            public void run() {
                if (!enable) {
                    NativeLibLoader.removeLibs(context, sdkInfo.getSdkName());
                    return;
                }
                NativeLibLoader.setLibsEnabled(context, sdkInfo.getSdkName(), enabled);
                if (!enabled) {
                    return;
                }
                if (!LibConfig.isValid(cfg)) {
                    return;
                }
                // currentConfig is read when the task runs, so a reload on another path in between
                // changes which config is merged.
                NativeLibLoader.this.mergeAndUpdate(context, sdkInfo, cfg, NativeLibLoader.this.currentConfig, existing);
            }
        });
    }

    /**
     * A null sdkInfo returns false at once, which keeps prepareLib and the queued remote check
     * from dereferencing it; any throwable also gives false.
     */
    public final boolean tryLoad(Context context, SdkInfo sdkInfo, String libName, boolean fallback) {
        if (sdkInfo == null) {
            return false;
        }
        try {
            return loadInternal(context, sdkInfo, libName, fallback);
        } catch (Throwable ignored) {
            return false;
        }
    }
}
