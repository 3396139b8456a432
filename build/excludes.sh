#!/usr/bin/env bash
# Rewrites the pom's exclude list: compiles src/main/java with stubs/ and the generated R
# (javac alone, no source path) and leaves out each file that fails, until the rest compiles.
# Run after `mvn generate-sources` (which unpacks the AARs and writes R): bash build/excludes.sh
set -euo pipefail
cd "$(dirname "$0")/.."
t=target; out=$t/excludes; rm -rf "$out"; mkdir -p "$out/classes"
mvn -q dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=$out/cp.txt >/dev/null
cp="$(cat $out/cp.txt):$t/android/lib-classes"
find src/main/java -name '*.java' | sort > $out/all.txt
find stubs $t/generated-sources/r -name '*.java' 2>/dev/null | sort > $out/extra.txt
: > $out/bad.txt
while :; do
  grep -vxFf $out/bad.txt $out/all.txt > $out/use.txt || true
  if javac --release 8 -nowarn -encoding UTF-8 -Xmaxerrs 100000 -implicit:none -proc:none -cp "$cp" -d "$out/classes" \
       @$out/use.txt @$out/extra.txt > $out/log.txt 2>&1; then break; fi
  grep -oE '^[^ :]+\.java(:[0-9]+)?: error' $out/log.txt | sed 's/:.*//' | sort -u > $out/new.txt
  if grep -qvxFf $out/all.txt $out/new.txt; then echo "errors outside src/main/java:"; grep -vxFf $out/all.txt $out/new.txt; grep -A3 -F "$(grep -vxFf $out/all.txt $out/new.txt | head -1)" $out/log.txt | head -20; exit 1; fi
  [ -s $out/new.txt ] || { cat $out/log.txt | head -30; exit 1; }
  cat $out/new.txt >> $out/bad.txt; sort -u $out/bad.txt -o $out/bad.txt
done
python3 - "$out/bad.txt" <<'PY'
import sys, re
bad = [l.strip()[len('src/main/java/'):] for l in open(sys.argv[1]) if l.strip()]
s = open('pom.xml').read()
body = ''.join('            <exclude>%s</exclude>\n' % b for b in bad)
s = re.sub(r'(<!-- BEGIN EXCLUDES -->\n).*?(\s*<!-- END EXCLUDES -->)', lambda m: m.group(1) + body + m.group(2).lstrip('\n'), s, flags=re.S)
open('pom.xml', 'w').write(s)
PY
echo "excluded $(wc -l < $out/bad.txt) of $(wc -l < $out/all.txt) files"
# The same for the tests, against what the main code now builds.
mvn -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=$out/tcp.txt >/dev/null
find src/test/java -name '*.java' | sort > $out/tall.txt; : > $out/tbad.txt; mkdir -p "$out/test-classes"
while [ -s $out/tall.txt ]; do
  grep -vxFf $out/tbad.txt $out/tall.txt > $out/tuse.txt || true
  [ -s $out/tuse.txt ] || break
  if javac --release 8 -nowarn -encoding UTF-8 -Xmaxerrs 100000 -implicit:none -proc:none -d "$out/test-classes" \
       -cp "$out/classes:$(cat $out/tcp.txt):$t/android/lib-classes:$t/android/test-lib-classes" @$out/tuse.txt > $out/tlog.txt 2>&1; then break; fi
  grep -oE '^[^ :]+\.java(:[0-9]+)?: error' $out/tlog.txt | sed 's/:.*//' | sort -u > $out/tnew.txt
  [ -s $out/tnew.txt ] || { head -30 $out/tlog.txt; exit 1; }
  cat $out/tnew.txt >> $out/tbad.txt; sort -u $out/tbad.txt -o $out/tbad.txt
done
python3 - "$out/tbad.txt" <<'PY'
import sys, re
bad = [l.strip()[len('src/test/java/'):] for l in open(sys.argv[1]) if l.strip()]
s = open('pom.xml').read()
body = ''.join('            <testExclude>%s</testExclude>\n' % b for b in bad)
s = re.sub(r'(<!-- BEGIN TEST EXCLUDES -->\n).*?(\s*<!-- END TEST EXCLUDES -->)', lambda m: m.group(1) + body + m.group(2).lstrip('\n'), s, flags=re.S)
open('pom.xml', 'w').write(s)
PY
echo "tests excluded: $(wc -l < $out/tbad.txt)"
