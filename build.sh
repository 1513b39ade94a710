#!/usr/bin/env bash
# Installs what is missing, makes the R classes and the resources apk, then runs Maven:
# "./build.sh test" builds and runs the tests, "./build.sh start" starts the app in Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $framework ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mkdir -p libs target/generated-sources/r/com/facebook/react
npm_file() { # npm package, file in its tarball: kept under libs/package/
  [ -f "libs/package/$2" ] || tar xzf "libs/$(cd libs && npm pack -q "$1")" -C libs "package/$2"
}
rn=android/com/facebook/react/react-native/0.57.8/react-native-0.57.8.aar
npm_file react-native@0.57.8 $rn
npm_file jpush-react-native@2.2.13 android/libs/jpush-android-3.1.6.jar
npm_file jcore-react-native@1.2.11 android/libs/jcore-android-1.2.5.jar
(cd libs && jar xf package/$rn classes.jar R.txt)
# React Native's R, from its symbol list, as an Android build makes a library's R.
awk 'BEGIN { print "package com.facebook.react;\npublic final class R {" }
  $2 != type { if (type) print "}"; type = $2; print "public static final class " type " {" }
  { value = $4; for (i = 5; i <= NF; i++) value = value " " $i; print "public static final " $1 " " $3 " = " value ";" }
  END { print "}\n}" }' libs/R.txt > target/generated-sources/r/com/facebook/react/R.java
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res \
  -I $framework -F target/resources.ap_
if [ "${1:-}" = start ]; then set -- -q test -Dtest=Start; fi
mvn -B "${@:-test}"
