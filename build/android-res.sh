#!/usr/bin/env bash
# Does the Android build steps that Maven has no plugin for here: unpacks the AARs that
# maven-dependency-plugin copied, puts their classes on the class path (target/classes, or
# target/test-classes for test-only AARs), makes R for the app, its stand-ins and every library
# with Debian's aapt, and writes the config through which Robolectric finds the resources.
# Usage: build/android-res.sh <basedir> [<build directory>]
set -euo pipefail
base=${1:-.}
cd "$base"
t=${2:-target}
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r $t/aapt

unpack() { # $1 = folder of .aar files, $2 = classes folder
    for f in "$1"/*.aar; do
        [ -e "$f" ] || continue
        d=$t/aar/$(basename "$f" .aar)
        [ -d "$d" ] && continue
        mkdir -p "$d"; unzip -qo "$f" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -e "$j" ] && unzip -qqo "$j" -d "$2"
        done
        if [ -d "$d/res" ]; then
            # aapt v1 can't read these forms of newer resource files
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
            find "$d/res" \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' \
                -exec sed -i -e 's#="@id/#="@+id/#g' {} +
        fi
    done
}
unpack $t/aars $t/classes
unpack $t/test-aars $t/test-classes

res=(-S src/main/res)
pkgs=()
for m in stubs/*/AndroidManifest.xml; do
    [ -e "$m" ] || continue
    res+=(-S "$(dirname "$m")/res")
    pkgs+=("$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$m" | head -1)")
done
for d in $t/aar/*/; do
    d=${d%/}
    [ -d "$d/res" ] || continue
    res+=(-S "$d/res")
    pkgs+=("$(sed -nE 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "${MANIFEST:-src/main/AndroidManifest.xml}" -I $fw "${res[@]}" "${assets[@]}" \
    --extra-packages "$extra" -J $t/generated-sources/r -F $t/aapt/resources.ap_

mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $t && pwd)/aapt/resources.ap_
android_custom_package=com.example.farmingmasterymaster
PROPS
