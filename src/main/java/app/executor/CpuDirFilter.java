/*
 * Accepts a file only when its entire name matches the pattern. With "cpu[0-9]+", "cpu3" passes
 * and "cpufreq" does not.
 */
package app.executor;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuDirFilter implements FileFilter {
    public final Pattern pattern;

    public CpuDirFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return this.pattern.matcher(file.getName()).matches();
    }
}
