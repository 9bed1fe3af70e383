#!/usr/bin/env bash
# Builds an app's own JNI library (src/main/c/*.c) for this machine into target/native.
set -e
module=$1
out=${2:-$module/target}
srcs=$(ls "$module"/src/main/c/*.c 2>/dev/null || true)
[ -n "$srcs" ] || exit 0
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$out/native"
for src in $srcs; do
  name=$(basename "$src" .c)
  gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" "$src" -o "$out/native/lib$name.so"
done
