#!/usr/bin/env python3
"""Lists (no argument) or sets the source folders (of src/main/java and stubs/) that the build compiles: both
SOURCES blocks of pom.xml (kotlin-maven-plugin and maven-compiler-plugin) get the same list.
usage: tools/sources.py [--add|--remove|--set] [DIR ...]    DIR relative to the project, e.g. src/main/java/at"""
import re, sys, os
os.chdir(os.path.join(os.path.dirname(__file__), '..'))
pom = open('pom.xml').read()
block = re.compile(r'(<!-- BEGIN SOURCES -->\n)(.*?)(\s*<!-- END SOURCES -->)', re.S)
cur = re.findall(r'\$\{project.basedir\}/([^<]+)</', block.search(pom).group(2))
args = sys.argv[1:]
if not args:
    print('\n'.join(cur)); sys.exit(0)
mode = args.pop(0) if args[0] in ('--add', '--remove', '--set') else '--set'
new = {'--add': cur + [a for a in args if a not in cur], '--remove': [c for c in cur if c not in args],
       '--set': args}[mode]
new = sorted(dict.fromkeys(a.strip('/') for a in new))
def fill(m):
    indent = re.search(r'\n(\s*)<!-- END', m.group(0)).group(1)
    tag = 'sourceDir' if 'kotlin' in pom[max(0, m.start() - 1500):m.start()] else 'compileSourceRoot'
    body = ''.join(f'{indent}<{tag}>${{project.basedir}}/{d}</{tag}>\n' for d in new)
    return m.group(1) + body + indent + '<!-- END SOURCES -->'
pom = block.sub(fill, pom)
open('pom.xml', 'w').write(pom)
print('\n'.join(new))
