#!/usr/bin/env python3
"""Copies src/main/java to target/main-src, less the paths of pom.xml's compile.excludes
(the files that don't compile yet), and stubs/src (stand-ins for library code that can't be had);
both kotlinc and javac compile the copy.
usage: sources.py BASEDIR EXCLUDES (paths relative to src/main/java, whitespace-separated)
"""
import os, shutil, sys

BASE = os.path.abspath(sys.argv[1])
SRC = os.path.join(BASE, 'src', 'main', 'java')
OUT = os.path.join(BASE, 'target', 'main-src')
excludes = set(sys.argv[2].split()) if len(sys.argv) > 2 else set()
unknown = [p for p in excludes if not os.path.isfile(os.path.join(SRC, p))]
if unknown:
    sys.exit('[sources] compile.excludes names missing files: %s' % ' '.join(sorted(unknown)))
shutil.rmtree(OUT, ignore_errors=True)
n = 0
for top in (SRC, os.path.join(BASE, 'stubs', 'src')):
    for root, _, names in os.walk(top):
        for name in names:
            rel = os.path.relpath(os.path.join(root, name), top)
            if top != SRC or rel not in excludes:
                os.makedirs(os.path.join(OUT, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(top, rel), os.path.join(OUT, rel))
                n += 1
print('[sources] %d files to compile, %d excluded' % (n, len(excludes)), flush=True)
