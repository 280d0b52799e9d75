#!/bin/sh
# Build step: copies src/main/java less build-excluded.txt to target/main-src, unpacks each AndroidX AAR
# (its classes into target/classes, its resources, with ids in aapt 1's form, beside the app's), and makes R
# with Debian's aapt for the app's packages and each AAR's, plus the config Robolectric reads.
set -e
rm -rf target/main-src
mkdir -p target/main-src target/generated-sources/r target/classes target/aar
cp -r src/main/java/. target/main-src/
(cd target/main-src && grep -v "^#" ../../build-excluded.txt | xargs -r rm -f)
pkgs="com.peltelin.qinhan.driver:com.didi.casper.core:com.didi.sdk.business.core.home:com.didi.sdk.tools.widgets:com.kf.universal.pay.onecar:com.sdk.address:com.garvilix.prism.monitor"
res=""
cd target/aar
for aar in *.aar; do
  [ "$aar" = monitor.aar ] && continue
  n=${aar%.aar}; rm -rf "$n"; mkdir "$n"; (cd "$n" && unzip -qo "../$aar" classes.jar AndroidManifest.xml 'res/*' 2>/dev/null || true)
  [ -f "$n/classes.jar" ] && (cd ../classes && unzip -qo "../aar/$n/classes.jar")
  if [ -d "$n/res" ]; then
    find "$n/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res="$res -S target/aar/$n/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml")"
  fi
done
cd ../..
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/classes/resources.ap_ --extra-packages "$pkgs" --auto-add-overlay
mkdir -p target/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.peltelin.driver\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/target/classes/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
