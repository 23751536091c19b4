#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run in generate-sources.

1. Puts each AAR's classes.jar and libs/*.jar (copied to target/aar by maven-dependency-plugin)
   into target/classes, where the compilers and the tests find them.
2. Links the app's resources with the AARs' resources using Debian's aapt (v1): the R classes of
   the app package and of the project's other R packages, and target/resources.ap_ for Robolectric.
   aapt v1 can't read some newer AAR resource forms, so copies of them are rewritten first.
3. Writes each library's R class from its own R.txt with the ids of the linked app.
4. Writes com/android/tools/test_config.properties, through which Robolectric finds the resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
AARS = os.path.join(T, "aar")
EXPLODED = os.path.join(T, "aar-exploded")
CLASSES = os.path.join(T, "classes")
GEN = os.path.join(T, "generated-sources", "r")
APP_PACKAGE = "com.obvefen.obvefen101"
OWN_PACKAGES = ["com.telnezo.jp", "com.telnezo.jp.assignments", "com.telnezo.jp.common_views",
                "com.telnezo.jp.core", "com.telnezo.jp.simple_audio_player"]
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
APP_ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# The old support-library AARs clash with AndroidX over attribute formats: their classes are used, not their resources.
NO_RES = ("com.android.support.", "android.arch.", "com.android.databinding.")


def explode():
    """Unzips every AAR once (stamped by its size and time) and its jars into target/classes."""
    os.makedirs(EXPLODED, exist_ok=True)
    os.makedirs(CLASSES, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(AARS, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(EXPLODED, name)
        stamp = os.path.join(out, ".stamp")
        sig = "%d-%d" % (os.path.getsize(aar), os.path.getmtime(aar))
        if os.path.exists(stamp) and open(stamp).read() == sig and os.path.exists(os.path.join(CLASSES, ".aar-" + name)):
            continue
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith("/") or entry.endswith("module-info.class"):
                        continue
                    if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                        continue
                    z.extract(entry, CLASSES)
        open(stamp, "w").write(sig)
        open(os.path.join(CLASSES, ".aar-" + name), "w").close()


def aar_package(out):
    manifest = os.path.join(out, "AndroidManifest.xml")
    if not os.path.exists(manifest):
        return None
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8", errors="replace").read())
    return m.group(1) if m else None


def newer_than_29(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return bool(m and int(m.group(1)) > 29)


def rewrite_res(src, dst, macros, fractions):
    """Copies one AAR's res/ to dst in a form that aapt v1 accepts."""
    for folder in os.listdir(src):
        if newer_than_29(folder):
            continue
        for path in glob.glob(os.path.join(src, folder, "*")):
            target = os.path.join(dst, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if not path.endswith(".xml"):
                shutil.copyfile(path, target)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'<macro name="[^"]+">.*?</macro>\s*', "", text, flags=re.S)
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), "@null"), text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
            text = re.sub(r"@dimen/([A-Za-z0-9_.]+)", lambda m: ("@fraction/" if m.group(1) in fractions else "@dimen/") + m.group(1), text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            text = re.sub(r'\s+app:lStar="[^"]*"', "", text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            if "<declare-styleable" in text:
                text = re.sub(r"<declare-styleable.*?</declare-styleable>", fix_styleable, text, flags=re.S)
            open(target, "w", encoding="utf-8").write(text)


def fix_styleable(m):
    seen = set()

    def attr(a):
        name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            return '<attr name="%s"/>' % name
        return a.group(0)
    return re.sub(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", attr, m.group(0), flags=re.S)


def collect_macros(res_dirs):
    """Material's macros, to be inlined, and the percent dimens, which become fractions."""
    macros, fractions = {}, set()
    for d in res_dirs:
        for path in glob.glob(os.path.join(d, "values*", "*.xml")):
            text = open(path, encoding="utf-8").read()
            for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                macros[name] = value.strip()
            fractions.update(re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', text))
    return macros, fractions


def link():
    libs = []
    for out in sorted(glob.glob(os.path.join(EXPLODED, "*"))):
        if os.path.basename(out).startswith(NO_RES):
            continue
        libs.append(out)
    res_root = os.path.join(T, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    srcs = [os.path.join(out, "res") for out in libs if os.path.isdir(os.path.join(out, "res"))]
    macros, fractions = collect_macros(srcs)
    overlays = []
    for src in srcs:
        dst = os.path.join(res_root, os.path.basename(os.path.dirname(src)))
        rewrite_res(src, dst, macros, fractions)
        if os.path.isdir(dst):
            overlays.append(dst)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols = os.path.join(T, "aapt")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", GEN, "-F", os.path.join(T, "resources.ap_"),
           "--custom-package", APP_PACKAGE, "--extra-packages", ":".join(OWN_PACKAGES),
           "--output-text-symbols", symbols]
    if os.path.isdir(APP_RES):
        cmd += ["-S", APP_RES]
    if os.path.isdir(APP_ASSETS):
        cmd += ["-A", APP_ASSETS]
    for o in overlays:
        cmd += ["-S", o]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    return libs, os.path.join(symbols, "R.txt")


def library_r(libs, app_symbols):
    ids = {}
    for line in open(app_symbols):
        parts = line.split(None, 3)
        if len(parts) == 4:
            ids[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    by_package = {}
    for out in libs:
        pkg = aar_package(out)
        rtxt = os.path.join(out, "R.txt")
        if not pkg or pkg == APP_PACKAGE or pkg in OWN_PACKAGES or not os.path.exists(rtxt):
            continue
        entries = by_package.setdefault(pkg, {})
        for line in open(rtxt):
            parts = line.split(None, 3)
            if len(parts) == 4:
                entries[(parts[1], parts[2])] = parts[0]
    for pkg, entries in by_package.items():
        types = {}
        for (typ, name), kind in entries.items():
            kind, value = ids.get((typ, name), (kind, "{ }" if kind == "int[]" else "0"))
            types.setdefault(typ, []).append("    public static %s %s = %s;" % (kind, name, value))
        body = ["package %s;" % pkg, "", "public final class R {"]
        for typ in sorted(types):
            body.append("  public static final class %s {" % typ)
            body += sorted(types[typ])
            body.append("  }")
        body.append("}")
        path = os.path.join(GEN, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write("\n".join(body) + "\n")


def test_config():
    path = os.path.join(T, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                          % (MANIFEST, os.path.join(T, "resources.ap_"), APP_PACKAGE))


if __name__ == "__main__":
    explode()
    libs, symbols = link()
    library_r(libs, symbols)
    test_config()
