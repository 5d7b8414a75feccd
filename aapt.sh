#!/usr/bin/env bash
# Unpacks the AARs in target/aar (classes to target/classes), mends the resources Debian's aapt
# can't read, links them with the app's into R and target/resources.ap_ and points Robolectric there.
set -e
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p $t/res $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=()
for aar in $t/aar/*.aar; do
  d=$t/res/$(basename $aar .aar)
  rm -rf $d && unzip -qo $aar -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  [ -d $d/res ] || continue
  res+=(-S $d/res)
  find $d/res -name '*.xml' -exec sed -i -E -e 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g' {} +
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages $(IFS=:; echo "${pkgs[*]}")
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  $PWD/src/main/AndroidManifest.xml $t/resources.ap_ com.fenvivel.justdoitmultilingual \
  > $t/test-classes/com/android/tools/test_config.properties
