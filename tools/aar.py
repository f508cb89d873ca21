#!/usr/bin/env python3
"""Helpers that let a plain Maven build use Android AARs (no Android SDK, no Gradle).

  aar.py classes AAR_DIR OUT_DIR
      Extract classes.jar (and libs/*.jar) of every *.aar in AAR_DIR into OUT_DIR (a class folder).
  aar.py aapt AAR_DIR MANIFEST APP_RES_DIR FRAMEWORK_APK OUT_DIR [ASSETS_DIR]
      Unpack every AAR's res/ into OUT_DIR/aar-res/<name>/res, rewrite the few aapt2-only
      constructs that Debian's aapt (v1) rejects, then run
        aapt package -m -J OUT_DIR/r -F OUT_DIR/resources.ap_ -S app-res -S aar-res... --auto-add-overlay --extra-packages ...
      R.java lands in OUT_DIR/r (one per package), the resource apk in OUT_DIR/resources.ap_.
      Framework attrs unknown to FRAMEWORK_APK that were dropped from styleables are then put back
      into every R.java with their ids from Robolectric's android-all (API 35), which uses them.
  aar.py testconfig OUT_FILE PACKAGE MANIFEST RESOURCE_APK [ASSETS_DIR]
      Write Robolectric's com/android/tools/test_config.properties.
  aar.py sources EXCLUDE_LIST OUT_DIR SRC_DIR...
      Link every .kt/.java file of the SRC_DIRs into OUT_DIR, but those the EXCLUDE_LIST names
      (one path a line, relative to the project root; '#' starts a comment): the source tree the
      compilers see, while first-commit files that don't compile yet stay out of the build.
"""
import os, re, shutil, subprocess, sys, zipfile, io, hashlib

def aars(aar_dir):
    return sorted(os.path.join(aar_dir, f) for f in os.listdir(aar_dir) if f.endswith('.aar'))

def newer(src_files, stamp):
    if not os.path.exists(stamp):
        return True
    t = os.path.getmtime(stamp)
    return any(os.path.getmtime(f) > t for f in src_files)

def extract_jar_bytes(data, out_dir):
    with zipfile.ZipFile(io.BytesIO(data)) as jz:
        for e in jz.infolist():
            n = e.filename
            if e.is_dir() or n.startswith('META-INF/') and (n.endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF'))):
                continue
            if n == 'module-info.class' or n.startswith('META-INF/versions/'):
                continue
            dst = os.path.join(out_dir, n)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            with open(dst, 'wb') as f:
                f.write(jz.read(e))

def cmd_classes(aar_dir, out_dir):
    files = aars(aar_dir)
    stamp = os.path.join(out_dir, '.aar-classes.stamp')
    if not newer(files, stamp):
        print('aar classes up to date'); return
    os.makedirs(out_dir, exist_ok=True)
    for a in files:
        with zipfile.ZipFile(a) as z:
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    extract_jar_bytes(z.read(n), out_dir)
    open(stamp, 'w').close()
    print('extracted classes of %d AARs into %s' % (len(files), out_dir))

ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
KNOWN = None
def known_attrs(framework):
    global KNOWN
    if KNOWN is None:
        out = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
        KNOWN = set(re.findall(r'android:attr/([A-Za-z_0-9]+)', out))
    return KNOWN

DROPPED = set()  # (styleable, attr) pairs drop_new_attrs took out; patch_r() adds them back with their real ids
def drop_new_attrs(text):
    # attributes newer than the framework that aapt links against: drop their styleable entries and uses
    for m in re.finditer(r'<declare-styleable\s+name="([^"]+)"\s*>(.*?)</declare-styleable>', text, re.S):
        DROPPED.update((m.group(1).replace('.', '_'), a) for a in re.findall(r'<attr\s+name="android:([A-Za-z_0-9]+)"', m.group(2)) if a not in KNOWN)
    text = re.sub(r'\s*<attr\s+name="android:([A-Za-z_0-9]+)"[^>]*/>', lambda m: m.group(0) if m.group(1) in KNOWN else '', text)
    text = re.sub(r'\s+android:([A-Za-z_0-9]+)="[^"]*"', lambda m: m.group(0) if m.group(1) in KNOWN or m.group(1) in ('name','type','value') else '', text)
    text = re.sub(r'<item\s+name="android:([A-Za-z_0-9]+)"[^>]*>[^<]*</item>', lambda m: m.group(0) if m.group(1) in KNOWN else '', text)
    return text

def fix_values(text):
    # aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
    text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
    # aapt2 accepts an attr twice in one declare-styleable; aapt v1 does not: drop repeats
    def dedupe(m):
        seen = set(); out = []
        for line in m.group(0).split('\n'):
            am = re.search(r'<attr\s+name="([^"]+)"\s*/>', line)
            if am and re.fullmatch(r'\s*<attr\s+name="[^"]+"\s*/>\s*', line):
                if am.group(1) in seen:
                    continue
                seen.add(am.group(1))
            out.append(line)
        return '\n'.join(out)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, text, flags=re.S)
    # aapt v1 rejects a format on a framework attr used in a styleable: <attr format="dimension" name="android:x"/>
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    # aapt2 takes a fraction in <dimen>; aapt v1 wants it as an item with format fraction
    text = re.sub(r'<dimen\s+name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text

def cmd_aapt(aar_dir, manifest, app_res, framework, out_dir, assets=None):
    known_attrs(framework)
    files = aars(aar_dir)
    ap = os.path.join(out_dir, 'resources.ap_')
    inputs = files + [manifest] + [os.path.join(r, f) for r, _, fs in os.walk(app_res) for f in fs]
    if not newer(inputs, ap):
        print('aapt up to date'); return
    shutil.rmtree(os.path.join(out_dir, 'aar-res'), ignore_errors=True)
    shutil.rmtree(os.path.join(out_dir, 'r'), ignore_errors=True)
    os.makedirs(os.path.join(out_dir, 'r'))
    res_dirs, pkgs = [], []
    for a in files:
        name = os.path.basename(a)[:-4]
        with zipfile.ZipFile(a) as z:
            names = z.namelist()
            man = z.read('AndroidManifest.xml').decode('utf-8')
            pkg = re.search(r'package="([^"]+)"', man).group(1)
            res = [n for n in names if n.startswith('res/') and not n.endswith('/') and not re.match(r'res/[a-z]+(-[a-zA-Z0-9]+)*-v(3[1-9])(/|-)', n)]
            if not res:
                continue
            base = os.path.join(out_dir, 'aar-res', name)
            for n in res:
                data = z.read(n)
                if n.startswith('res/values') and n.endswith('.xml'):
                    data = drop_new_attrs(fix_values(data.decode('utf-8'))).encode('utf-8')
                elif n.endswith('.xml'):
                    # aapt v1 does not resolve forward references to ids declared later: declare them where used
                    data = drop_new_attrs(data.replace(b'"@id/', b'"@+id/').decode('utf-8')).encode('utf-8')
                dst = os.path.join(base, n)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                with open(dst, 'wb') as f:
                    f.write(data)
            res_dirs.append(os.path.join(base, 'res'))
            if pkg not in pkgs:
                pkgs.append(pkg)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', framework, '-J', os.path.join(out_dir, 'r'), '-F', ap, '-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    if assets and os.path.isdir(assets):
        cmd += ['-A', assets]
    if pkgs:
        cmd += ['--extra-packages', ':'.join(pkgs)]
    print('running aapt over app res + %d AAR res folders (%d extra packages)' % (len(res_dirs), len(pkgs)))
    r = subprocess.run(cmd)
    if r.returncode != 0:
        if os.path.exists(ap): os.remove(ap)
        sys.exit(r.returncode)
    try:
        patch_r(os.path.join(out_dir, 'r'), out_dir)
    except BaseException:
        os.remove(ap)  # the next build must run aapt (and the patch) again
        raise

ANDROID_ALL = os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar')
def runtime_attr_ids(out_dir):
    # android.R$attr ids of the framework the tests run on (Robolectric's android-all), cached in OUT_DIR
    cache = os.path.join(out_dir, 'android-all-attrs.txt')
    if newer([ANDROID_ALL], cache):
        out = subprocess.run(['javap', '-constants', '-classpath', ANDROID_ALL, 'android.R$attr'],
                             capture_output=True, text=True, check=True).stdout
        with open(cache, 'w') as f:
            f.write(out)
    with open(cache) as f:
        return {n: int(v) for n, v in re.findall(r'static final int (\w+) = (-?\d+);', f.read())}

def patch_r(r_dir, out_dir):
    # put the framework attrs drop_new_attrs removed back into the styleables of every R.java, with their
    # API-35 ids: the array stays sorted by id and the index constants are renumbered to match
    if not DROPPED:
        return
    ids = runtime_attr_ids(out_dir)
    add = {}
    for st, a in sorted(DROPPED):
        if a in ids:
            add.setdefault(st, []).append(a)
    if not add:
        return
    def block(m):
        st, old = m.group(1), [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        have = set(re.findall(r'int %s_(\w+) = ' % st, m.group(0)))
        new = [a for a in add.get(st, []) if 'android_' + a not in have and ids[a] not in old]
        if not new:
            return m.group(0)
        arr = sorted(old + [ids[a] for a in new])
        rows = ',\n'.join('            ' + ', '.join('0x%08x' % v for v in arr[i:i + 4]) for i in range(0, len(arr), 4))
        body = re.sub(r'(int %s_\w+ = )(\d+);' % st, lambda c: '%s%d;' % (c.group(1), arr.index(old[int(c.group(2))])), m.group(3))
        extra = ''.join('\n        public static final int %s_android_%s = %d;' % (st, a, arr.index(ids[a])) for a in new)
        return 'public static final int[] %s = {\n%s\n        };%s%s' % (st, rows, extra, body)
    n = 0
    for root, _, fs in os.walk(r_dir):
        if 'R.java' in fs:
            path = os.path.join(root, 'R.java')
            with open(path) as f:
                text = f.read()
            text = re.sub(r'public static final int\[\] (%s) = \{([^}]*)\};((?:(?!public static final int\[\] ).)*)' % '|'.join(add),
                          block, text, flags=re.S)
            with open(path, 'w') as f:
                f.write(text)
            n += 1
    print('patched %d R.java files: %d styleables get back %d framework attrs' % (n, len(add), sum(map(len, add.values()))))

def cmd_testconfig(out_file, package, manifest, apk, assets=None):
    os.makedirs(os.path.dirname(out_file), exist_ok=True)
    lines = ['android_merged_manifest=' + os.path.abspath(manifest),
             'android_resource_apk=' + os.path.abspath(apk),
             'android_custom_package=' + package]
    if assets:
        lines.append('android_merged_assets=' + os.path.abspath(assets))
    with open(out_file, 'w') as f:
        f.write('\n'.join(lines) + '\n')

def cmd_sources(exclude_list, out_dir, *src_dirs):
    top = os.path.dirname(os.path.abspath(exclude_list))
    with open(exclude_list) as f:
        excluded = {l.split('#')[0].strip() for l in f} - {''}
    shutil.rmtree(out_dir, ignore_errors=True)
    n = 0
    for src in src_dirs:
        src = os.path.abspath(src)
        for root, _, fs in os.walk(src):
            for name in fs:
                path = os.path.join(root, name)
                if not name.endswith(('.kt', '.java')) or os.path.relpath(path, top) in excluded:
                    continue
                dst = os.path.join(out_dir, os.path.relpath(path, src))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(path, dst)
                n += 1
    print('%d source files linked into %s (%d excluded)' % (n, out_dir, len(excluded)))

if __name__ == '__main__':
    c, args = sys.argv[1], sys.argv[2:]
    {'classes': cmd_classes, 'aapt': cmd_aapt, 'testconfig': cmd_testconfig, 'sources': cmd_sources}[c](*args)
