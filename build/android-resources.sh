#!/bin/bash
# Run by Maven in generate-sources from target/: unpacks the AARs that the dependency plugin
# copied to aar-files/, puts their classes on the class path, and makes R and the resource apk
# with Debian's aapt, with the test config that tells Robolectric where they are.
set -e
basedir=$1
rm -rf aar && mkdir -p aar classes generated-sources/r test-classes/com/android/tools
res= pkgs=
for f in aar-files/*.aar; do
    d=aar/$(basename "$f" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "../../$f")
    [ -f "$d/classes.jar" ] && (cd classes && jar xf "../$d/classes.jar")
    if [ -d "$d/res" ]; then
        # aapt 1 does not know the <id> tag; the same resource as an item
        sed -i 's/<id name=/<item type="id" name=/g' "$d"/res/values/*.xml 2>/dev/null || true
        res="$res -S $d/res"
    fi
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -J generated-sources/r \
    -M "$basedir/src/main/AndroidManifest.xml" -S "$basedir/src/main/res" $res \
    -A "$basedir/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${pkgs#:}" -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/resources.ap_
android_merged_manifest=$basedir/src/main/AndroidManifest.xml
android_custom_package=com.dorvobex.very.trueJeju
END
