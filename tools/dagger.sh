#!/usr/bin/env bash
# Build step (compile phase, after kotlinc, before javac): dagger-compiler over the compiled @Component
# classes named in $COMPONENTS makes Dagger<Name> into target/generated-sources/dagger. Components whose class
# did not compile (it or a module is on left-out.txt) are skipped; dagger's errors go to target/dagger-errors.txt.
set -uo pipefail
# A component written in Java is not compiled yet at this point: its source is handed to javac instead.
T=target; OUT=$T/generated-sources/dagger
# Classes compiled from the last run's output would stop dagger from writing them again (it generates a missing
# factory or members injector only when no class stands): drop them first.
[ -d $OUT ] && (cd $OUT && find . -name '*.java') | while read -r f; do rm -f "$T/classes/${f%.java}.class" "$T/classes/${f%.java}"\$*.class; done
rm -rf $OUT; mkdir -p $OUT $T/dagger-tmp
: > $T/dagger-errors.txt
mkdir -p $T/dagger-shim; javac -nowarn -d $T/dagger-shim -cp "$T/classes:$CP" tools/dagger-shim/*.java 2>/dev/null
for c in $COMPONENTS; do
  p=$(echo "$c" | tr . /); arg="$c"
  if [ ! -f "$T/classes/$p.class" ]; then
    if [ -f "$T/src-subset/$p.java" ]; then arg="$T/src-subset/$p.java"
    else echo "dagger: $c not compiled, skipped" | tee -a $T/dagger-errors.txt; continue; fi
  fi
  if ! javac -proc:only -implicit:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 -J-Xmx4g \
      -processorpath "$PP" -cp "$T/classes:$T/dagger-shim:$CP" -sourcepath "$T/src-subset:$T/stubs-subset" \
      -s $OUT -d $T/dagger-tmp "$arg" >> $T/dagger-errors.txt 2>&1; then
    echo "dagger: $c failed, see $T/dagger-errors.txt"
  fi
done
exit 0
