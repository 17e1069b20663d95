#!/usr/bin/env python3
"""Makes the Android parts Maven cannot: the libraries' classes and R, and the app's resource package.

  python3 deps/prepare.py libs        fetch the AARs of deps/pom.xml and unpack them (skipped when up to date)
  python3 deps/prepare.py resources [out]   link src/main/res with the libraries' res through aapt, into out
                                      (default target/; pom.xml runs it with its build directory)
  python3 deps/prepare.py             both

Output, under target/ (the resource step's under its out):
  deps/android-libs.jar   every AAR's classes.jar (and the jars under its libs/), joined; pom.xml puts it on the class path
  deps/test-libs.jar      the same for the test-scope AARs (androidx.test), for surefire
  deps/assets/            the AARs' assets, merged with src/main/assets into android/assets
  deps/res/<aar>/         each AAR's res/, adjusted for Debian's aapt (v1) and the API 29 framework it links against
  generated-sources/aapt  com/torronia/R.java from aapt, and an R.java of each library package from its R.txt
  generated-sources/r     com/torronia/R.java alone, for kotlinc
  android/resources.ap_   the linked resources that Robolectric reads (binary resource mode)
  android/config/com/android/tools/test_config.properties
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
DEPS = os.path.join(TARGET, "deps")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.torronia"
TEST_GROUPS = ("androidx.test",)


def run(cmd, **kw):
    print("+", " ".join(cmd[:6]), "..." if len(cmd) > 6 else "", flush=True)
    subprocess.run(cmd, check=True, **kw)


# ---------------------------------------------------------------- libraries

def fetch():
    files = os.path.join(DEPS, "files")
    shutil.rmtree(files, ignore_errors=True)
    run(["mvn", "-B", "-q", "-f", os.path.join(ROOT, "deps", "pom.xml"),
         "org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies",
         "-DoutputDirectory=" + files, "-Dmdep.prependGroupId=true", "-Dmdep.useRepositoryLayout=false"])
    return files


def join_jars(jars, out):
    """Writes one jar holding every entry of `jars`; the first copy of an entry wins, service files are joined."""
    seen, services = set(), {}
    with zipfile.ZipFile(out + ".tmp", "w", zipfile.ZIP_DEFLATED) as dst:
        for jar in jars:
            with zipfile.ZipFile(jar) as src:
                for info in src.infolist():
                    name = info.filename
                    if info.is_dir() or name.endswith("module-info.class") or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", name):
                        continue
                    if name.startswith("META-INF/services/"):
                        services.setdefault(name, []).append(src.read(name).rstrip(b"\n"))
                    elif name not in seen:
                        seen.add(name)
                        dst.writestr(info, src.read(name))
        for name, parts in services.items():
            dst.writestr(name, b"\n".join(parts) + b"\n")
    os.replace(out + ".tmp", out)


def unpack(files):
    """Unpacks each AAR: classes into the joined jars, res/ (adjusted) and R.txt under deps/res and deps/rtxt."""
    classes = os.path.join(DEPS, "classes")
    for d in (classes, os.path.join(DEPS, "res"), os.path.join(DEPS, "rtxt"), os.path.join(DEPS, "assets")):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    main_jars, test_jars, packages = [], [], {}
    for fname in sorted(os.listdir(files)):
        path = os.path.join(files, fname)
        is_test = fname.startswith(TEST_GROUPS)
        if fname.endswith(".jar"):
            continue  # the parcelize compiler plugin: kotlinc takes it as it is
        name = fname[:-len(".aar")]
        with zipfile.ZipFile(path) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    out = os.path.join(classes, name + "-" + entry.replace("/", "_"))
                    with open(out, "wb") as f:
                        f.write(aar.read(entry))
                    (test_jars if is_test else main_jars).append(out)
            manifest = aar.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            for entry in aar.namelist():
                if entry.startswith("assets/") and not entry.endswith("/") and not is_test:
                    out = os.path.join(DEPS, entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(aar.read(entry))
            res = [e for e in aar.namelist() if e.startswith("res/") and not e.endswith("/")]
            if "R.txt" in aar.namelist() and aar.read("R.txt").strip():
                with open(os.path.join(DEPS, "rtxt", package + ".txt"), "ab") as f:
                    f.write(aar.read("R.txt") + b"\n")
            if res and not is_test:
                packages[name] = package
                for entry in res:
                    folder = entry.split("/")[1]
                    if re.search(r"-v(\d+)(-|$)", folder) and int(re.search(r"-v(\d+)", folder).group(1)) >= 31:
                        continue  # names API 31+ framework resources that API 29's framework-res lacks
                    out = os.path.join(DEPS, "res", name, entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(aar.read(entry))
    join_jars(main_jars, os.path.join(DEPS, "android-libs.jar"))
    join_jars(test_jars, os.path.join(DEPS, "test-libs.jar"))
    shutil.rmtree(classes)
    adjust_res(os.path.join(DEPS, "res"))
    with open(os.path.join(DEPS, "res-packages.txt"), "w") as f:
        f.write("".join(f"{n} {p}\n" for n, p in sorted(packages.items())))


def adjust_res(res_root):
    """Rewrites what aapt v1 and the API 29 framework can't read; the libraries themselves stay as they are."""
    macros = {}
    for dirpath, _, names in os.walk(res_root):
        for n in names:
            if n.endswith(".xml"):
                text = open(os.path.join(dirpath, n), encoding="utf-8").read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for dirpath, _, names in os.walk(res_root):
        for n in names:
            if not n.endswith(".xml"):
                continue
            path = os.path.join(dirpath, n)
            text = orig = open(path, encoding="utf-8").read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            if os.path.basename(dirpath).startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
                text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            elif os.path.basename(dirpath).startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            if text != orig:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(text)


def libs():
    stamp = os.path.join(DEPS, "stamp")
    digest = hashlib.sha256(open(os.path.join(ROOT, "deps", "pom.xml"), "rb").read()
                            + open(__file__, "rb").read()).hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(os.path.join(DEPS, "android-libs.jar")):
        print("prepare: libraries up to date")
        return
    unpack(fetch())
    with open(stamp, "w") as f:
        f.write(digest)


# ---------------------------------------------------------------- resources

def write_library_r(symbols, out_root):
    """An R.java for each library package with the symbols of its R.txt and the ids aapt gave them."""
    missing = []
    for fname in sorted(os.listdir(os.path.join(DEPS, "rtxt"))):
        package = fname[:-len(".txt")]
        if package == PACKAGE:
            continue
        classes = {}
        for line in open(os.path.join(DEPS, "rtxt", fname), encoding="utf-8"):
            parts = line.split(" ", 3)
            if len(parts) < 3:
                continue
            kind, rtype, name = parts[0], parts[1], parts[2]
            value = symbols.get((rtype, name))
            if value is None and rtype == "styleable" and "_android_" in name:
                # a framework attribute dropped for API 29 (android:lStar): the library's own attribute stands in
                value = symbols.get((rtype, name.replace("_android_", "_")))
            if value is None:
                missing.append(f"{package}.R.{rtype}.{name}")
                continue
            classes.setdefault(rtype, {})[name] = (kind, value)
        lines = [f"package {package};", "", "public final class R {"]
        for rtype in sorted(classes):
            lines.append(f"  public static final class {rtype} {{")
            for name, (kind, value) in sorted(classes[rtype].items()):
                lines.append(f"    public static {kind} {name} = {value};")
            lines.append("  }")
        lines.append("}")
        path = os.path.join(out_root, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w", encoding="utf-8") as f:
            f.write("\n".join(lines) + "\n")
    if missing:  # symbols of older versions that some R.txt still lists; the libraries' code doesn't read them
        print(f"prepare: {len(missing)} library R fields left out: no resource of that name was linked")


def resources(out=TARGET):
    gen = os.path.join(out, "generated-sources", "aapt")
    gen_r = os.path.join(out, "generated-sources", "r")
    android = os.path.join(out, "android")
    for d in (gen, gen_r, android):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    main = os.path.join(ROOT, "src", "main")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(main, "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-F", os.path.join(android, "resources.ap_"), "-J", gen, "--output-text-symbols", android]
    if os.path.isdir(os.path.join(main, "res")):
        cmd += ["-S", os.path.join(main, "res")]
    for line in open(os.path.join(DEPS, "res-packages.txt")):
        cmd += ["-S", os.path.join(DEPS, "res", line.split()[0], "res")]
    # the libraries' assets (libphonenumber's metadata, ML Kit's models) merged with the app's, as a build merges them
    assets = os.path.join(android, "assets")
    shutil.copytree(os.path.join(DEPS, "assets"), assets)
    if os.path.isdir(os.path.join(main, "assets")):
        shutil.copytree(os.path.join(main, "assets"), assets, dirs_exist_ok=True)
    cmd += ["-A", assets]
    run(cmd)
    symbols = {}
    for line in open(os.path.join(android, "R.txt"), encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = parts[3]
    write_library_r(symbols, gen)
    app_r = os.path.join(*PACKAGE.split("."), "R.java")
    os.makedirs(os.path.join(gen_r, os.path.dirname(app_r)))
    shutil.move(os.path.join(gen, app_r), os.path.join(gen_r, app_r))
    config = os.path.join(android, "config", "com", "android", "tools")
    os.makedirs(config)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(android, 'resources.ap_')}\n"
                f"android_merged_manifest={os.path.join(main, 'AndroidManifest.xml')}\n"
                f"android_merged_assets={assets}\n"
                f"android_custom_package={PACKAGE}\n")


if __name__ == "__main__":
    step = sys.argv[1:2] or ["all"]
    if step[0] in ("libs", "all"):
        libs()
    if step[0] in ("resources", "all"):
        resources(*sys.argv[2:3])
