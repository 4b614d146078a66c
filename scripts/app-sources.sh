#!/usr/bin/env bash
# Called by exec-maven-plugin in the generate-sources phase, before android-prepare.sh.
# Lays out the main source tree that kotlinc and javac compile: target/app-src holds
#   1. every stand-in under stubs/<name>/ (but stubs/server, a test source root), then
#   2. every file of src/main/java that out-of-build.txt does not name
#      (a first-commit file wins over a stand-in of the same class).
# OUT_OF_BUILD may name another list (to try a wider build).
set -euo pipefail
shopt -s nullglob
BASE=${1:?project basedir}
TARGET=${2:?build directory}
OUT=$TARGET/app-src
rm -rf "$OUT"; mkdir -p "$OUT"
for d in "$BASE"/stubs/*/; do
  case "$(basename "$d")" in server) continue ;; esac
  (cd "$d" && find . -type f \( -name '*.java' -o -name '*.kt' \) -print0 | xargs -0 -r cp --parents -t "$OUT")
done
declare -A out=()
while IFS= read -r line; do
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  if [ -n "$line" ]; then out[$line]=1; fi
done < "${OUT_OF_BUILD:-$BASE/out-of-build.txt}"
cd "$BASE/src/main/java"
n=0; skipped=0
while IFS= read -r -d '' f; do
  f=${f#./}
  if [ -n "${out[$f]+x}" ]; then skipped=$((skipped + 1)); continue; fi
  cp --parents -t "$OUT" "$f"; n=$((n + 1))
done < <(find . -type f \( -name '*.java' -o -name '*.kt' \) -print0)
echo "app-sources: $n files of src/main/java in the build, $skipped out (out-of-build.txt)"
