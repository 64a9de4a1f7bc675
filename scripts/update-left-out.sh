#!/usr/bin/env bash
# Remakes scripts/left-out.txt: starts from an empty list, compiles, adds every first-commit file
# that has an error, and again until the rest compiles. Run from the project's root after a change
# that may let files compile (MAVEN_ARGS, e.g. -o, is passed on to Maven). Each round builds from
# clean, so that no class of an earlier round stands in for a file that is left out now.
set -uo pipefail
cd "$(dirname "$0")/.."
list=scripts/left-out.txt
log=$(mktemp); trap 'rm -f "$log"' EXIT
: > "$list"
for i in $(seq 1 50); do
  if mvn -q -B ${MAVEN_ARGS:-} clean compile > "$log" 2>&1; then
    echo "compiles: $(wc -l < "$list") files left out"; exit 0
  fi
  new=$(grep -oE 'target/app-src/[^:( ]+\.(kt|java)' "$log" | sed 's|target/app-src/||' | sort -u)
  if [ -z "$new" ]; then echo "an error outside the first-commit files:"; grep -E 'ERROR|e: ' "$log" | head -30; exit 1; fi
  echo "round $i: $(echo "$new" | wc -l) files"
  { cat "$list"; echo "$new"; } | sort -u > "$list.tmp" && mv "$list.tmp" "$list"
done
exit 1
