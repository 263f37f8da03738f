#!/usr/bin/env bash
# Unpacks AARs, puts their classes in target/classes, compiles + links resources with aapt2:
#   target/generated-sources/r/**/R.java  (app package + every AAR package that has resources)
#   target/resources.ap_                  (binary resource apk for Robolectric)
# Usage: aapt-gen.sh <basedir> <framework-res.apk (Debian's, API 29)> <app-package> [<build dir>]
set -euo pipefail
shopt -s nullglob
B="$1"; FW="$2"; APP_PKG="$3"; T="${4:-$B/target}"
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install -y aapt unzip" >&2; exit 1; }
mkdir -p "$T/aapt2" "$T/classes"
R_ARGS=(); PKGS=()
# AARs copied by maven-dependency-plugin:copy-dependencies; linked as overlays, app res last (wins)
for aar in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$aar" .aar)"
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d" -x 'jni/*' 'lint.jar' 'assets/*'
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      aapt2 compile --dir "$d/res" -o "$d/res.flata"
    fi
    touch "$d/.done"
  fi
  # library classes go straight into target/classes, so kotlinc, javac and surefire all see them
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.version' 'META-INF/versions/*'
  done
  [ -f "$d/res.flata" ] && R_ARGS+=(-R "$d/res.flata")
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  fi
done
# test-only AARs: classes -> target/test-classes (no resources needed)
for aar in "$T"/aar-files-test/*.aar; do
  [ -f "$T/aar-files/$(basename "$aar")" ] && continue
  d="$T/aars-test/$(basename "$aar" .aar)"; mkdir -p "$d" "$T/test-classes"
  unzip -q -o "$aar" classes.jar -d "$d" 2>/dev/null || continue
  unzip -q -o "$d/classes.jar" -d "$T/test-classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.version' 'META-INF/versions/*'
done
rm -f "$T/aapt2/app.flata"
aapt2 compile --dir "$B/src/main/res" -o "$T/aapt2/app.flata"
EXTRA=$(printf '%s\n' "${PKGS[@]}" com.lihang | sort -u | paste -sd: -)  # com.lihang: ShadowLayout stand-in ids (R.id.image, line1)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt2 link -o "$T/resources.ap_" -I "$FW" -A "$B/src/main/assets" --manifest "$B/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${R_ARGS[@]}" -R "$T/aapt2/app.flata" \
  --java "$T/generated-sources/r" --custom-package "$APP_PKG" ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$T/aapt2/R.txt"
echo "aapt2: ${#PKGS[@]} library packages: $EXTRA"
