#!/usr/bin/env python3
"""Runs Debian's aapt v1 over an app's res/ and the unpacked AAR resources, writes the app's resource apk,
its R.java, an R.java for each AAR package (only that library's symbols, with the app's ids) and full copies
of R for any extra packages the app's own code imports.
usage: aapt_r.py MODULE_DIR TARGET_DIR PACKAGE AAR_RES_ROOT FRAMEWORK_RES [EXTRA_PACKAGE ...]"""
import os, re, sys, glob, subprocess, shutil
module, target, package, aarroot, framework = sys.argv[1:6]
extra = sys.argv[6:]
gen = os.path.join(target, 'generated-sources', 'r')
symdir = os.path.join(target, 'r-symbols')
for d in (gen, symdir): shutil.rmtree(d, ignore_errors=True); os.makedirs(d)
libs = sorted(glob.glob(os.path.join(aarroot, '*')))
# material and appcompat resources first, so that their themes win over older copies
libs.sort(key=lambda p: (0 if 'material' in p else 1 if 'appcompat' in p else 2, p))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(module, 'src', 'main', 'AndroidManifest.xml'), '-I', framework,
       '-S', os.path.join(module, 'src', 'main', 'res')]
for lib in libs:
    if os.path.isdir(os.path.join(lib, 'res')): cmd += ['-S', os.path.join(lib, 'res')]
assets = os.path.join(module, 'src', 'main', 'assets')
if os.path.isdir(assets): cmd += ['-A', assets]
cmd += ['-J', gen, '--output-text-symbols', symdir, '-F', os.path.join(target, 'app.ap_')]
subprocess.run(cmd, check=True)
symbols = {}
for line in open(os.path.join(symdir, 'R.txt')):
    parts = line.rstrip('\n').split(' ', 3)
    if len(parts) == 4: symbols[(parts[1], parts[2])] = (parts[0], parts[3])
def write_r(pkg, keys):
    types = {}
    for (t, n) in keys:
        if (t, n) in symbols: types.setdefault(t, []).append((n,) + symbols[(t, n)])
    out = ['package %s;' % pkg, '', 'public final class R {']
    for t in sorted(types):
        out.append('  public static final class %s {' % t)
        for n, jt, v in sorted(types[t]):
            v = v.strip()
            if jt == 'int[]': out.append('    public static final int[] %s = %s;' % (n, v))
            else: out.append('    public static final int %s = %s;' % (n, v))
        out.append('  }')
    out.append('}')
    d = os.path.join(gen, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out) + '\n')
done = {package}
for lib in libs:
    rtxt = os.path.join(lib, 'R.txt'); pkgf = os.path.join(lib, 'package')
    if not os.path.exists(rtxt) or not os.path.exists(pkgf): continue
    pkg = open(pkgf).read().strip()
    if not pkg or pkg in done: continue
    keys = []
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4: keys.append((parts[1], parts[2]))
    if keys: write_r(pkg, keys); done.add(pkg)
for pkg in extra:
    if pkg not in done: write_r(pkg, list(symbols)); done.add(pkg)
