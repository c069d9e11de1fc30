#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Copies src/main/java, less the files that build-excluded.txt names, into target/src-included:
   build-excluded.txt is the one place that says which first-commit files are not in the build yet.
2. Unpacks each AAR that the dependency plugin copied and puts its classes on the class path
   (target/classes), since Maven puts no AAR on a class path.
3. Links src/main/res with the AARs' res through Debian's aapt (-I framework-res.apk, API 29) into R.java for
   net.privevo.reader and each library package, and a resource apk; library attributes newer than API 29
   (android:lStar ...) are dropped from a copy of the library res, since aapt can't link them.
4. Writes com/android/tools/test_config.properties, through which Robolectric finds the manifest and resources.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
EXCLUDED = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(ROOT, 'build-excluded.txt')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'net.privevo.reader'


def copy_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(TARGET, 'src-included')
    excluded = set()
    with open(EXCLUDED) as fh:
        for line in fh:
            line = line.strip()
            if line and not line.startswith('#'):
                excluded.add(line)
    if os.path.isdir(out):
        shutil.rmtree(out)
    for dirpath, _, files in os.walk(src):
        for name in files:
            path = os.path.join(dirpath, name)
            rel = os.path.relpath(path, ROOT)
            if rel in excluded:
                continue
            dest = os.path.join(out, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)
    os.makedirs(out, exist_ok=True)


def aar_dirs():
    """Unpacks each AAR that the dependency plugin copied into target/aar-files; returns their folders."""
    files = os.path.join(TARGET, 'aar-files')
    base = os.path.join(TARGET, 'aars')
    out = []
    for name in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(base, name[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(files, name)) as z:
                z.extractall(dest)
        out.append(dest)
    return out


def unpack_classes(aars):
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    for aar in aars:
        stamp = os.path.join(aar, '.classes-unpacked')
        if os.path.exists(stamp):
            continue
        jars = [os.path.join(aar, 'classes.jar')]
        libs = os.path.join(aar, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        if info.filename.startswith('META-INF/') and not info.filename.startswith('META-INF/services/') \
                                and not info.filename.endswith('.kotlin_module'):
                            continue
                        z.extract(info, classes)
        open(stamp, 'w').close()


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', out))


ATTR_USE = re.compile(r'\s+android:(\w+)="[^"]*"')
STYLEABLE_ATTR = re.compile(r'\s*<attr\s+name="android:(\w+)"[^>]*?(/>|>.*?</attr>)', re.S)
ITEM = re.compile(r'\s*<item\s+name="android:(\w+)"[^>]*>.*?</item>', re.S)
ATTR_FORMAT = re.compile(r'<attr format="[^"]*" name="android:')


MACRO = re.compile(r'\s*<macro name="(\w+)">([^<]*)</macro>')
NEWER_API = re.compile(r'-v(3\d)$')  # resources for API 30 and later can't link against API 29
ID_REF = re.compile(r'"@id/(\w+)"')
ID_TAG = re.compile(r'<id name="(\w+)"\s*/>')


def patch_library_res(aars, known):
    """Copies each AAR's res, dropping what API 29's framework does not define and writing aapt2's shorthands
    (<id>, <macro>) in the forms that aapt v1 reads."""
    out, todo = [], []
    for aar in aars:
        res = os.path.join(aar, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        dest = os.path.join(TARGET, 'lib-res', os.path.basename(aar))
        out.append(dest)
        if os.path.exists(dest + '.patched'):
            continue
        if os.path.isdir(dest):
            shutil.rmtree(dest)
        shutil.copytree(res, dest, ignore=lambda d, names: [n for n in names if NEWER_API.search(n)])
        todo.append(dest)
    macros = {}
    paths = []
    ids = set()
    for dest in todo:
        for dirpath, _, files in os.walk(dest):
            for name in files:
                if name.endswith('.xml'):
                    path = os.path.join(dirpath, name)
                    paths.append(path)
                    with open(path, encoding='utf-8') as fh:
                        text = fh.read()
                    ids.update(ID_REF.findall(text))
                    if os.path.basename(dirpath).startswith('values'):
                        macros.update(MACRO.findall(text))
    for path in paths:
        with open(path, encoding='utf-8') as fh:
            text = fh.read()
        new = ATTR_FORMAT.sub('<attr name="android:', text)
        new = STYLEABLE_ATTR.sub(lambda m: m.group(0) if m.group(1) in known else '', new)
        new = ITEM.sub(lambda m: m.group(0) if m.group(1) in known else '', new)
        new = ATTR_USE.sub(lambda m: m.group(0) if m.group(1) in known else '', new)
        new = MACRO.sub('', new)
        new = re.sub(r'>\d+%</dimen>', '>16dp</dimen>', new)  # aapt v1 takes no fraction as a dimen
        new = ID_TAG.sub(r'<item type="id" name="\1"/>', new)
        for _ in range(3):
            new = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as fh:
                fh.write(new)
    if todo:
        # aapt v1 wants an id declared before a layout names it with @id/ (aapt2 does not)
        with open(os.path.join(todo[0], 'values', 'aapt_v1_ids.xml'), 'w') as fh:
            fh.write('<resources>\n%s</resources>\n' % ''.join(
                '    <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    for dest in todo:
        open(dest + '.patched', 'w').close()
    return out


def library_packages(aars):
    packages = []
    for aar in aars:
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        rtxt = os.path.join(aar, 'R.txt')
        if not os.path.exists(manifest):
            continue
        has_res = os.path.isdir(os.path.join(aar, 'res')) and os.listdir(os.path.join(aar, 'res'))
        has_r = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
        if not (has_res or has_r):
            continue
        with open(manifest, encoding='utf-8') as fh:
            m = re.search(r'package="([^"]+)"', fh.read())
        if m and m.group(1) != PACKAGE and m.group(1) not in packages:
            packages.append(m.group(1))
    return packages


def add_dropped_styleable_indices(gen):
    """androidx.core reads R.styleable.ColorStateListItem_android_lStar, whose attribute (API 31) was dropped above:
    it gets the index of the library's own lStar attribute, which stands in for it."""
    for dirpath, _, files in os.walk(gen):
        if 'R.java' not in files:
            continue
        path = os.path.join(dirpath, 'R.java')
        with open(path, encoding='utf-8') as fh:
            text = fh.read()
        m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            text = text.replace(m.group(0), m.group(0) + '\n        public static final int ColorStateListItem_android_lStar = %s;' % m.group(1))
            with open(path, 'w', encoding='utf-8') as fh:
                fh.write(text)


def link_resources(aars):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    lib_res = patch_library_res(aars, framework_attrs())
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for res in lib_res:
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    packages = library_packages(aars)
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    cmd += ['-I', FRAMEWORK, '-J', gen, '-F', apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    add_dropped_styleable_indices(gen)
    config = os.path.join(TARGET, 'classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
        fh.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        fh.write('android_resource_apk=%s\n' % apk)
        fh.write('android_custom_package=%s\n' % PACKAGE)


def main():
    copy_sources()
    aars = aar_dirs()
    unpack_classes(aars)
    link_resources(aars)


if __name__ == '__main__':
    main()
