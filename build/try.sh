#!/usr/bin/env bash
# Compiles (or tests) stubs and one app into a private output folder, so that several builds can run side
# by side; at most three at once. usage: [WIP=DIR] build/try.sh vc|qb [maven goal, default compile] [extra maven args]
# WIP=DIR also compiles DIR/java and DIR/test (work in progress that no other build sees).
app=${1:?vc or qb}; goal=${2:-compile}; shift; shift
out=$(mktemp -d /tmp/try.XXXXXX)
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx3g}"
while :; do
  for slot in 1 2 3; do
    exec 9>"/tmp/try-build.lock.$slot"
    flock -n 9 && break 2
  done
  sleep 3
done
mvn -o -B -ntp -pl stubs,"$app" -am "$goal" -Dout="$out" ${WIP:+-Dwip="$(readlink -f "$WIP")"} "$@" 2>&1 \
  | grep -E "^\[ERROR\] .*(\.kt: \(|\.java:\[)|BUILD|Tests run|FAIL|ERROR.*Failed to execute|Exception|at com\.|at app\." \
  | sed "s#file://$PWD/##; s#$PWD/##"
rm -rf "$out"
