set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar
for a in target/aar/*.aar; do unzip -qo $a -d ${a%.aar}; unzip -qo ${a%.aar}/classes.jar -d target/classes; done
aapt package -f -m --auto-add-overlay -J target -F target/res.apk -M src/main/AndroidManifest.xml -S src/main/res $(printf -- '-S %s ' target/aar/*/res) -I /usr/share/android-framework-res/framework-res.apk --extra-packages $(grep -ho 'package="[^"]*' target/aar/*/AndroidManifest.xml | cut -c10- | paste -sd:)
javac -d target/classes $(find target -name R.java)
mvn -B -ntp test
