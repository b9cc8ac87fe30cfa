#!/usr/bin/env python3
"""Build step: mirror a source root into a folder (hard links), leaving out the files named in left-out.txt
(first column: path under src/main/java, or stubs/<path> for the stand-ins; the rest of the line is the reason).
kotlin-maven-plugin has no excludes, so both kotlinc and javac compile the mirrors.
usage: src-subset.py SRC DST LISTFILE [PREFIX]"""
import os, sys
src, dst, listfile = sys.argv[1], sys.argv[2], sys.argv[3]
prefix = sys.argv[4] if len(sys.argv) > 4 else ''
out = set()
for line in open(listfile, encoding='utf-8'):
    line = line.split('#', 1)[0].strip() if line.lstrip().startswith('#') else line.strip()
    if line:
        path = line.split('\t')[0]
        if path.startswith(prefix) and (prefix or not path.startswith('stubs/')):
            out.add(path[len(prefix):])
want = set()
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel not in out and (f.endswith('.kt') or f.endswith('.java')):
            want.add(rel)
have = set()
for root, _, files in os.walk(dst):
    for f in files:
        have.add(os.path.relpath(os.path.join(root, f), dst))
for rel in have - want:
    os.remove(os.path.join(dst, rel))
for rel in want:
    s, d = os.path.join(src, rel), os.path.join(dst, rel)
    if rel in have and os.stat(s).st_ino == os.stat(d).st_ino:
        continue
    os.makedirs(os.path.dirname(d), exist_ok=True)
    if os.path.exists(d):
        os.remove(d)
    try:
        os.link(s, d)
    except OSError:
        import shutil; shutil.copy2(s, d)
print(f'src-subset: {src}: {len(want)} sources, {len(out)} left out')
