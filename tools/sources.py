#!/usr/bin/env python3
"""Lists (no argument) or sets the source folders and files (of src/main/java and stubs/) that the build compiles.
It writes kotlin-maven-plugin's sourceDirs (the SOURCES block of pom.xml) and maven-compiler-plugin's includes (the
JAVA block: the Java files of those folders and files).
usage: tools/sources.py [--add|--remove|--set] [PATH ...]    PATH relative to the project, e.g. src/main/java/at"""
import re, sys, os
os.chdir(os.path.join(os.path.dirname(__file__), '..'))
pom = open('pom.xml').read()
ROOTS = ('src/main/java/', 'stubs/')
kblock = re.compile(r'(<!-- BEGIN SOURCES -->\n)(.*?)(\s*<!-- END SOURCES -->)', re.S)
jblock = re.compile(r'(<!-- BEGIN JAVA -->\n)(.*?)(\s*<!-- END JAVA -->)', re.S)
cur = re.findall(r'\$\{project.basedir\}/([^<]+)</', kblock.search(pom).group(2))
args = sys.argv[1:]
if not args:
    print('\n'.join(cur)); sys.exit(0)
mode = args.pop(0) if args[0] in ('--add', '--remove', '--set') else '--set'
new = {'--add': cur + [a for a in args if a not in cur], '--remove': [c for c in cur if c not in args],
       '--set': args}[mode]
new = sorted(dict.fromkeys(a.rstrip('/') for a in new))
def rel(path):
    for r in ROOTS:
        if (path + '/').startswith(r): return path[len(r):]
    return path
def java_includes():
    out = []
    for d in new:
        if os.path.isdir(d):
            if any(f.endswith('.java') for _, _, fs in os.walk(d) for f in fs):
                out.append(rel(d) + '/**/*.java')
        elif d.endswith('.java'):
            out.append(rel(d))
    return out
def fill(block, lines):
    def f(m):
        indent = re.search(r'\n(\s*)<!-- END', m.group(0)).group(1)
        return m.group(1) + ''.join(indent + l + '\n' for l in lines) + indent + m.group(3).strip()
    return f
pom = kblock.sub(fill(kblock, [f'<sourceDir>${{project.basedir}}/{d}</sourceDir>' for d in new]), pom)
pom = jblock.sub(fill(jblock, [f'<include>{i}</include>' for i in java_includes()]), pom)
open('pom.xml', 'w').write(pom)
print('\n'.join(new))
