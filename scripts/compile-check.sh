#!/bin/bash
# Compiles every main source into a temporary folder and prints all javac errors
# (needs one `mvn -o -q generate-sources` first, for the class path and R).
cd "$(dirname "$0")/.."
OUT=$(mktemp -d)
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d "$OUT" \
    -cp "target/classes:$(cat target/classpath.txt)" \
    $(find src/main/java stubs target/generated-sources/r -name '*.java') 2>&1
rm -rf "$OUT"
