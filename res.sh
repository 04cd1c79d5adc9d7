set -e
T=target; G=$T/generated-sources/r; R=$T/aar-res
rm -rf $G $R; mkdir -p $G $R $T/classes $T/test-classes/com/android/tools
S=""; P=""
for a in $T/aars/*.aar; do mkdir -p $T/aar/$(basename $a .aar); unzip -qo $a -d $T/aar/$(basename $a .aar); done
for d in $T/aar/*/; do
  n=$(basename $d)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../aar/$n/classes.jar -x 'META-INF/*')
  if [ -d $d/res ]; then
    cp -r $d/res $R/$n
    find $R/$n -path '*values*' -name '*.xml' | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; /android:lStar/d'
    S="$S -S $R/$n"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -J $G -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages ${P#:} -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.rallerel.liveanchor\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
