#!/usr/bin/env python3
"""Build step: make the app's R type classes non-final and write, for every other R package, an R whose
type classes extend the app's (same ids, one copy of the table). usage: r-packages.py OUT APP_PKG LISTFILE [PKG...]"""
import os, re, sys
out, app, listfile, extra = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
app_r = os.path.join(out, app.replace('.', '/'), 'R.java')
src = open(app_r, encoding='utf-8').read()
src = src.replace('public static final class ', 'public static class ')
open(app_r, 'w', encoding='utf-8').write(src)
types = re.findall(r'public static class (\w+) \{', src)
pkgs = set(extra) | {l.strip() for l in open(listfile) if l.strip() and not l.startswith('#')}
pkgs.discard(app)
for p in sorted(pkgs):
    d = os.path.join(out, p.replace('.', '/'))
    os.makedirs(d, exist_ok=True)
    body = ''.join(f'    public static class {t} extends {app}.R.{t} {{}}\n' for t in types)
    open(os.path.join(d, 'R.java'), 'w').write(f'/* made by tools/r-packages.py: shares {app}.R */\npackage {p};\n\npublic final class R {{\n{body}}}\n')
print(f'r-packages: {len(pkgs)} R packages share {app}.R ({len(types)} types)')
