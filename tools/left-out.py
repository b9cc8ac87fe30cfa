#!/usr/bin/env python3
"""Development tool (not run by the build): recompute left-out.txt after a failed compile.

usage: tools/left-out.py [--no-closure] BUILD_LOG [BUILD_LOG...]
Reads kotlinc ('e: file:///...') and javac ('[ERROR] /...java:[l,c]') errors from the Maven logs, adds each
failing source of src/main/java to left-out.txt, then adds every source that names a declaration of a left-out
file (by import, same package or fully qualified name), until nothing more is added. Errors in stubs/ are listed
and not handled."""
import os, re, sys
from collections import defaultdict

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs')
LIST = os.path.join(ROOT, 'left-out.txt')

def read_list():
    entries = {}
    for line in open(LIST, encoding='utf-8'):
        if line.strip() and not line.startswith('#'):
            p, _, why = line.rstrip('\n').partition('\t')
            entries[p] = why
    return entries

def failing(logs):
    bad, generated = set(), set()
    pat = re.compile(r'(?:file://)?/[^ :]*?/(target/src-subset|target/stubs-subset|stubs|target/generated-sources/dagger)/([^ :]+\.(?:kt|java))')
    for log in logs:
        for line in open(log, encoding='utf-8', errors='replace'):
            if 'ERROR' not in line and not line.startswith('e:'):
                continue
            m = pat.search(line)
            if m:
                if m.group(1) == 'target/src-subset': bad.add(m.group(2))
                elif 'stubs' in m.group(1): bad.add('stubs/' + m.group(2))
                else: generated.add(m.group(2))
    return bad, generated

KT_DECL = re.compile(r'^(?:(?:public|internal|data|sealed|abstract|open|inline|value|enum|annotation|const|'
                     r'expect|actual|suspend|operator|infix|tailrec|external|fun interface|@[\w.]+(?:\([^)]*\))?)\s+)*'
                     r'(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?*, ]+\.)?`?(\w+)', re.M)
JAVA_DECL = re.compile(r'^(?:(?:public|final|abstract|strictfp|@\w+)\s+)*(?:class|interface|enum|@interface|record)\s+([\w$]+)', re.M)
PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMPORT = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?', re.M)
TOKEN = re.compile(r'[A-Za-z_]\w*')
JVMNAME = re.compile(r'@file:JvmName\("(\w+)"\)')

def index():
    files = {}
    for base, pre in ((SRC, ''), (STUBS, 'stubs/')):
      for root, _, fs in os.walk(base):
        for f in fs:
            if f.endswith('.kt') or f.endswith('.java'):
                rel = pre + os.path.relpath(os.path.join(root, f), base)
                text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
                m = PKG.search(text)
                pkg = m.group(1) if m else ''
                if f.endswith('.kt'):
                    names = set(KT_DECL.findall(text))
                    j = JVMNAME.search(text)
                    names.add(j.group(1) if j else f[:-3].replace('.', '_') + 'Kt')
                else:
                    names = set(JAVA_DECL.findall(text)) | {f[:-5]}
                imports = IMPORT.findall(text)
                code = re.sub(r'//[^\n]*', ' ', re.sub(r'/\*.*?\*/', ' ', text, flags=re.S))  # names in comments don't count
                files[rel] = (pkg, names, imports, set(TOKEN.findall(code)))
    return files

def main():
    closure = '--no-closure' not in sys.argv
    entries = read_list()
    bad, generated = failing([a for a in sys.argv[1:] if a != '--no-closure'])
    for s in sorted(generated):
        print('error in generated code (not handled):', s)
    files = index()
    by_token = defaultdict(set)
    for rel, (_, _, _, toks) in files.items():
        for t in toks:
            by_token[t].add(rel)
    declared = defaultdict(set)  # (pkg, name) -> files
    for rel, (pkg, names, _, _) in files.items():
        for n in names:
            declared[(pkg, n)].add(rel)
    queue = [b for b in bad if b in files and b not in entries]
    for b in queue:
        entries[b] = 'does not compile yet (its gaps are still open)'
    out = set(entries)
    if os.environ.get('CLOSURE_KT_ONLY'):  # follow only the Kotlin files' names (Java ones fail javac next round)
        queue = [b for b in queue if b.endswith('.kt')]
    while closure and queue:
        f = queue.pop()
        pkg, names, _, _ = files[f]
        for n in names:
            if len(declared[(pkg, n)] - out) > 0:
                continue  # another copy still in the build
            for g in by_token.get(n, ()):
                if g in out:
                    continue
                gpkg, _, gimports, _ = files[g]
                # an explicit import of the same simple name from another package shadows the package's own
                hit = gpkg == pkg and not any(not star and imp.endswith('.' + n) and imp != pkg + '.' + n
                                              for imp, star in gimports)
                if not hit:
                    for imp, star in gimports:
                        if (star and imp == pkg) or imp == pkg + '.' + n or imp.startswith(pkg + '.' + n + '.'):
                            hit = True
                            break
                if hit:
                    out.add(g)
                    entries[g] = 'uses a class that does not compile yet'
                    queue.append(g)
    header = [l for l in open(LIST, encoding='utf-8') if l.startswith('#')]
    with open(LIST, 'w', encoding='utf-8') as w:
        w.writelines(header)
        for p in sorted(entries):
            w.write(f'{p}\t{entries[p]}\n')
    print(f'left out: {len(entries)} of {len(files)} ({len(bad)} failing in these logs)')

main()
