#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run in generate-sources.

1. Unpacks the AARs that Maven resolved (target/aars-main.txt, target/aars-test.txt): each classes.jar and
   libs/*.jar into target/classes (test-only ones into target/test-classes), its res/ into target/aars/.
2. Rewrites the AARs' resources that Debian's aapt (v1) can't read.
3. Links src/main/res with the AARs' res against framework-res.apk: the app's R into
   target/generated-sources/r and the resource apk target/resources.ap_ that Robolectric loads.
4. Writes each library's R class from its R.txt with the final ids of the app's R.txt.

Usage: android-libs.py TARGET_DIR FRAMEWORK_RES_APK
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

target, framework = sys.argv[1], sys.argv[2]
base = os.path.dirname(os.path.abspath(target))
aar_dir = os.path.join(target, "aars")
gen = os.path.join(target, "generated-sources", "r")
APP_PACKAGE = "com.galraro"


def read_list(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    with open(path) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p.endswith(".aar")]


# Old support-library classes a served AAR still names (swipelayout 1.2.0's SwipeLayout), as AndroidX holds them.
SUPPORT_TO_ANDROIDX = [(b"android/support/v4/widget/ViewDragHelper", b"androidx/customview/widget/ViewDragHelper"),
                       (b"android/support/v4/view/GravityCompat", b"androidx/core/view/GravityCompat"),
                       (b"android/support/v4/view/ViewCompat", b"androidx/core/view/ViewCompat")]


def to_androidx(data):
    """The class file with the support-library names in its constant pool's UTF-8 entries renamed (Jetifier's step)."""
    out = bytearray(data[:10])
    pos, index, count = 10, 1, int.from_bytes(data[8:10], "big")
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack_jar(jar, into):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if entry.endswith("/") or entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                continue
            data = z.read(entry)
            if entry.endswith(".class") and b"android/support/v4/" in data:
                os.makedirs(os.path.dirname(os.path.join(into, entry)), exist_ok=True)
                with open(os.path.join(into, entry), "wb") as f:
                    f.write(to_androidx(data))
            else:
                z.extract(entry, into)


def unpack(aar, classes_into):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_dir, name)
    stamp = os.path.join(out, ".unpacked")
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        fix_resources(os.path.join(out, "res"))
        open(stamp, "w").close()
    os.makedirs(classes_into, exist_ok=True)
    libs = os.path.join(out, "libs")
    jars = [os.path.join(out, "classes.jar")]
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            unpack_jar(jar, classes_into)
    return out


_framework_attrs = None


def framework_attrs():
    global _framework_attrs
    if _framework_attrs is None:
        dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
        _framework_attrs = set(re.findall(r"android:attr/(\w+):", dump))
    return _framework_attrs


def fix_resources(res):
    """aapt v1 can't read some aapt2-era constructs: rewrite them in the unpacked copy."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    for folder in sorted(os.listdir(res)):
        for fname in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, fname)
            if not fname.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value.strip()
    known = framework_attrs()
    for folder in sorted(os.listdir(res)):
        for fname in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, fname)
            if not fname.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = orig = f.read()
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith("values"):
                text = re.sub(r"<id name=", '<item type="id" name=', text)
                text = re.sub(r'(<item type="id" name="[^"]+")\s*/>', r"\1/>", text)
                text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                              lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = re.sub(r'(<attr [^>]*)name="android:(\w+)"',
                              lambda m: m.group(0) if m.group(2) in known else '%sname="android_%s"' % m.groups(),
                              text)
                text = re.sub(r'<item name="android:(\w+)"',
                              lambda m: m.group(0) if m.group(1) in known else '<item name="android_%s"' % m.group(1),
                              text)
            else:
                text = text.replace('="@id/', '="@+id/')
                text = re.sub(r'\bandroid:(\w+)=',
                              lambda m: m.group(0) if m.group(1) in known or m.group(1) in ("id",)
                              else "app:android_%s=" % m.group(1), text)
                if "app:android_" in text and "xmlns:app=" not in text:
                    text = re.sub(r"(<\w[\w.:]*)", r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, 1)
            if text != orig:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(text)


def parse_r_txt(path):
    """(type, name) -> (java type, value text) from an aapt R.txt."""
    entries = {}
    with open(path) as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                entries[(parts[1], parts[2])] = (parts[0], parts[3])
    return entries


def write_library_r(package, lib_entries, app_entries):
    classes = {}
    for (rtype, name), (jtype, value) in lib_entries.items():
        final = app_entries.get((rtype, name))
        if final is None or final[0] != jtype:
            continue
        classes.setdefault(rtype, []).append((jtype, name, final[1]))
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for rtype in sorted(classes):
            f.write("  public static final class %s {\n" % rtype)
            for jtype, name, value in sorted(classes[rtype], key=lambda e: e[1]):
                f.write("    public static %s %s = %s;\n" % (jtype, name, value))
            f.write("  }\n")
        f.write("}\n")


def main():
    main_aars = read_list("aars-main.txt")
    test_aars = [a for a in read_list("aars-test.txt") if a not in main_aars]
    unpacked = [unpack(a, os.path.join(target, "classes")) for a in main_aars]
    for a in test_aars:
        unpack(a, os.path.join(target, "test-classes"))

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_dirs = [os.path.join(base, "src", "main", "res")]
    res_dirs += [os.path.join(u, "res") for u in unpacked if os.path.isdir(os.path.join(u, "res"))]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"), "-I", framework]
    for r in res_dirs:
        if os.path.isdir(r):
            cmd += ["-S", r]
    assets = os.path.join(base, "src", "main", "assets")
    # The android: attrs that API 29 lacks, renamed by fix_resources, are declared once as the app's own attrs
    renamed = set()
    for r in res_dirs[1:]:
        for folder in os.listdir(r):
            for fname in os.listdir(os.path.join(r, folder)):
                if fname.endswith(".xml"):
                    with open(os.path.join(r, folder, fname), encoding="utf-8") as f:
                        renamed.update(re.findall(r"\bandroid_(\w+)", f.read()))
    extra = os.path.join(target, "aars", "_renamed-attrs", "values")
    os.makedirs(extra, exist_ok=True)
    with open(os.path.join(extra, "attrs.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join(
            '  <attr name="android_%s" format="reference|string|color|dimension|boolean|integer|float"/>\n' % n
            for n in sorted(renamed)))
    cmd += ["-S", os.path.dirname(extra)]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "-F", os.path.join(target, "resources.ap_"), "--output-text-symbols", target]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    app_entries = parse_r_txt(os.path.join(target, "R.txt"))
    by_package = {}
    for u in unpacked:
        r_txt = os.path.join(u, "R.txt")
        manifest = os.path.join(u, "AndroidManifest.xml")
        if not os.path.exists(r_txt) or not os.path.exists(manifest) or os.path.getsize(r_txt) == 0:
            continue
        with open(manifest, encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        if package != APP_PACKAGE:
            by_package.setdefault(package, {}).update(parse_r_txt(r_txt))
    for package, entries in by_package.items():
        write_library_r(package, entries, app_entries)


main()
