#!/usr/bin/env python3
"""Unpacks every AAR that Maven copied into TARGET/aars: classes (and libs/*.jar) into TARGET/classes,
resources, R.txt and the package name into TARGET/aar-res/<name>/, rewritten into syntax Debian's aapt v1 reads."""
import os, re, sys, zipfile, io, glob, struct
target = sys.argv[1]
classes = os.path.join(target, 'classes'); resroot = os.path.join(target, 'aar-res')
os.makedirs(classes, exist_ok=True); os.makedirs(resroot, exist_ok=True)

# Jetify: a few AARs on Maven Central are still built against the old support library.
SUPPORT = [('android/support/annotation/', 'androidx/annotation/'),
           ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
           ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
           ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
           ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
           ('android/support/v4/view/', 'androidx/core/view/'),
           ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
           ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
           ('android/support/v7/widget/Toolbar', 'androidx/appcompat/widget/Toolbar'),
           ('android/support/v7/app/', 'androidx/appcompat/app/'),
           ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment')]

def jetify(data, names=SUPPORT):
    """Rewrites support-library names in a class file's constant pool to their AndroidX names."""
    if not any(old.encode() in data for old, new in names): return data
    out = bytearray(data[:10]); count = struct.unpack('>H', data[8:10])[0]; i = 10; k = 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]; text = data[i + 3:i + 3 + n]
            for old, new in names: text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + struct.pack('>H', len(text)) + text; i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]; i += size
            if tag in (5, 6): k += 1
        k += 1
    return bytes(out + data[i:])

def unzip_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith('/') or (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                continue
            out = os.path.join(classes, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            body = z.read(n)
            if n.endswith('.class'): body = jetify(body)
            with open(out, 'wb') as f: f.write(body)

def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text

# The parcelize compiler plugin on Maven is built for the shaded compiler that Gradle uses; the Maven plugin runs
# the unshaded one, so its IntelliJ names are moved back (argument 2: the plugin jar).
if len(sys.argv) > 2 and os.path.exists(sys.argv[2]):
    SHADED = [('org/jetbrains/kotlin/com/intellij/', 'com/intellij/')]
    os.makedirs(os.path.join(target, 'kotlin-plugins'), exist_ok=True)
    with zipfile.ZipFile(sys.argv[2]) as zin, zipfile.ZipFile(os.path.join(target, 'kotlin-plugins', 'parcelize.jar'), 'w') as zout:
        for n in zin.namelist():
            body = zin.read(n)
            if n.endswith('.class'): body = jetify(body, SHADED)
            zout.writestr(n, body)

for aar in sorted(glob.glob(os.path.join(target, 'aars', '**', '*.aar'), recursive=True)):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(resroot, name)
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if 'classes.jar' in names: unzip_jar(z.read('classes.jar'))
        for n in names:
            if n.startswith('libs/') and n.endswith('.jar'): unzip_jar(z.read(n))
        manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace') if 'AndroidManifest.xml' in names else ''
        m = re.search(r'package="([^"]+)"', manifest)
        os.makedirs(dest, exist_ok=True)
        open(os.path.join(dest, 'package'), 'w').write(m.group(1) if m else '')
        if 'R.txt' in names: open(os.path.join(dest, 'R.txt'), 'wb').write(z.read('R.txt'))
        for n in names:
            if not n.startswith('res/') or n.endswith('/'): continue
            folder = n.split('/')[1]
            q = re.search(r'-v(\d+)(?:$|-)', folder)
            if q and int(q.group(1)) >= 31: continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'): text = fix_values(text)
                elif folder.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                    for old, new in SUPPORT: text = text.replace(old.replace('/', '.'), new.replace('/', '.'))
                data = text.encode('utf-8')
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f: f.write(data)
