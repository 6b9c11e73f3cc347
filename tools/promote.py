#!/usr/bin/env python3
"""Finds the pending/ files that compile together with src/main/java, and moves them into the build.

usage: tools/promote.py [--dry-run] [--only PREFIX ...]
Run `mvn -B -q generate-sources` first (it unpacks the AARs into target/classes and writes R). Each round compiles
the candidates with kotlinc (Kotlin reading the Java), then with javac; files with errors, and the files that
name a class declared in them, leave the set, until a round is clean. The survivors are `git mv`ed from pending/
into src/main/java (with --dry-run only listed in target/promote/ok.txt). --only keeps the pending candidates to
paths under the given prefixes (relative to pending/).
"""
import collections, glob, os, re, shutil, subprocess, sys

ROOT = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
os.chdir(ROOT)
WORK = os.path.join(ROOT, 'target', 'promote')
os.makedirs(WORK, exist_ok=True)
M2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
KOTLIN = '2.4.21'
args = sys.argv[1:]
dry = '--dry-run' in args
only = args[args.index('--only') + 1:] if '--only' in args else []

cp_file = os.path.join(WORK, 'cp.txt')
subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file, '-Dmdep.includeScope=compile'], check=True)
cp = [os.path.join(ROOT, 'target/classes')] + [
    p for p in open(cp_file).read().strip().split(':') if p and not p.endswith('.aar')]
gen = glob.glob('target/generated-sources/r/**/*.java', recursive=True)
kotlinc_cp = ':'.join(glob.glob(p)[0] for p in [
    f'{M2}/kotlin/kotlin-compiler-embeddable/{KOTLIN}/*.jar', f'{M2}/kotlin/kotlin-stdlib/{KOTLIN}/*{KOTLIN}.jar',
    f'{M2}/kotlin/kotlin-script-runtime/{KOTLIN}/*.jar', f'{M2}/kotlin/kotlin-reflect/*/*.jar',
    f'{M2}/kotlin/kotlin-daemon-embeddable/{KOTLIN}/*.jar', f'{M2}/kotlin/kotlin-build-tools-api/{KOTLIN}/*.jar',
    f'{M2}/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar', f'{M2}/intellij/deps/trove4j/*/*.jar',
    f'{M2}/annotations/*/annotations-*.jar'])


def sources(top):
    return [os.path.join(d, f) for d, _, fs in os.walk(top) for f in fs
            if f.endswith(('.kt', '.java')) and not re.search(r'\.\d+\.(kt|java)$', f)]


built = sources('src/main/java') + sources('stubs')
pending = [f for f in sources('pending') if not only or any(f[len('pending/'):].startswith(o) for o in only)]
have = {os.path.relpath(f, 'src/main/java') for f in built}
pending = [f for f in pending if os.path.relpath(f, 'pending') not in have]

DECL = re.compile(r'^\s*(?:(?:public|internal|private|protected|abstract|open|data|sealed|enum|final|inner|annotation|'
                  r'value|static|const)\s+)*(?:class|interface|object|enum|@interface|typealias)\s+([A-Za-z_]\w*)', re.M)
FUN = re.compile(r'^(?:(?:public|internal|inline|private)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?'
                 r'([A-Za-z_]\w*)', re.M)
info = {}
for f in built + pending:
    src = open(f, encoding='utf-8', errors='replace').read()
    pkg = re.search(r'^\s*package\s+([\w.]+)', src, re.M)
    names = set(DECL.findall(src)) | (set(FUN.findall(src)) if f.endswith('.kt') else set())
    imports = set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', src, re.M))
    info[f] = (pkg.group(1) if pkg else '', names, imports, set(re.findall(r'\b[A-Za-z_]\w*\b', src)))


def dependents(removed, current):
    gone = collections.defaultdict(set)
    for f in removed:
        for n in info[f][1]:
            gone[n].add(info[f][0])
    hit = set()
    for f in current:
        pkg, _, imports, words = info[f]
        for w in words & gone.keys():
            pkgs = gone[w]
            if pkg in pkgs or any(i.rsplit('.', 1)[0] in pkgs and i.rsplit('.', 1)[1] in (w, '*') for i in imports):
                hit.add(f)
                break
    return hit


def compile_round(cur):
    bad = set()
    kout, jout = os.path.join(WORK, 'kotlin'), os.path.join(WORK, 'java')
    shutil.rmtree(kout, ignore_errors=True)
    shutil.rmtree(jout, ignore_errors=True)
    kts = sorted(f for f in cur if f.endswith('.kt'))
    javas = sorted(f for f in cur if f.endswith('.java'))
    with open(os.path.join(WORK, 'kargs'), 'w') as a:
        a.write('-d\n%s\n-cp\n%s\n-jvm-target\n17\n-no-reflect\n-nowarn\n-Xsuppress-version-warnings\n'
                '-Xnullability-annotations=@android.annotation:warn\n-Xnullability-annotations=@io.reactivex.annotations:ignore\n' % (kout, ':'.join(cp)))
        a.write(''.join('-Xplugin=%s\n' % glob.glob(p)[0] for p in [
            f'{M2}/kotlin/kotlin-parcelize-compiler/{KOTLIN}/*{KOTLIN}.jar',
            f'{M2}/kotlin/kotlin-maven-serialization/{KOTLIN}/*{KOTLIN}.jar']))
        a.write(''.join(os.path.abspath(f) + '\n' for f in kts + javas + gen))
    r = subprocess.run(['java', '-Xmx6g', '-Xss8m', '-cp', kotlinc_cp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '@' + os.path.join(WORK, 'kargs')], capture_output=True, text=True)
    log = r.stdout + r.stderr
    open(os.path.join(WORK, 'kotlin.log'), 'w').write(log)
    if not os.path.exists(os.path.join(WORK, 'kotlin-first.log')) or len(cur) == len(set(built) | set(pending)):
        open(os.path.join(WORK, 'kotlin-first.log'), 'w').write(log)
    bad |= {os.path.relpath(os.path.abspath(m), ROOT) for m in
            re.findall(r'^(?:e: file://)?(\S+?\.(?:kt|java)):\d+:\d+:? ', log, re.M)}
    if r.returncode and not bad:
        sys.exit('kotlinc failed:\n' + log[-3000:])
    if bad:
        return bad
    with open(os.path.join(WORK, 'jargs'), 'w') as a:
        a.write('-d %s -nowarn -proc:none -Xmaxerrs 100000 -cp %s\n' % (jout, ':'.join([kout] + cp)))
        a.write(''.join(os.path.abspath(f) + '\n' for f in javas + gen))
    r = subprocess.run(['javac', '@' + os.path.join(WORK, 'jargs')], capture_output=True, text=True)
    log = r.stdout + r.stderr
    open(os.path.join(WORK, 'javac.log'), 'w').write(log)
    bad |= {os.path.relpath(m, ROOT) for m in re.findall(r'^(/\S+?\.java):\d+: error', log, re.M)}
    if r.returncode and not bad:
        sys.exit('javac failed:\n' + log[-3000:])
    return bad


cur = set(built) | set(pending)
while True:
    bad = compile_round(cur)
    print('%d files, %d with errors' % (len(cur), len(bad)), flush=True)
    if not bad:
        break
    broken = sorted(b for b in bad if b in built)
    if broken:
        print('files in the build with errors (see target/promote/*.log):\n  ' + '\n  '.join(broken))
    frontier = bad & cur
    cur -= frontier
    while frontier:
        frontier = dependents(frontier, cur - set(built))
        cur -= frontier

ok = sorted(f for f in cur if f.startswith('pending/'))
open(os.path.join(WORK, 'ok.txt'), 'w').write(''.join(f + '\n' for f in ok))
print('%d pending files compile' % len(ok))
if not dry:
    for f in ok:
        dest = os.path.join('src/main/java', os.path.relpath(f, 'pending'))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        subprocess.run(['git', 'mv', f, dest], check=True)
    subprocess.run('find pending -type d -empty -delete', shell=True)
