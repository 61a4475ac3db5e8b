#!/usr/bin/env bash
# Starts the stand-in download server (StubServer.java) on ports 80 and 443, serving the folder
# given as $1. First run: makes the self-signed certificate for docs.google.com and mvc.example
# with keytool (build/server.p12, trusted by build/truststore.p12) and builds the stand-in game
# jar (build/minecraft.jar) from game/.
set -e
folder=$(cd "$1" && pwd)
cd "$(dirname "$0")"
mkdir -p build
if [ ! -f build/truststore.p12 ]; then
  rm -f build/server.p12
  keytool -genkeypair -alias docs -keyalg RSA -keysize 2048 -validity 3650 -dname CN=docs.google.com \
    -ext SAN=dns:docs.google.com,dns:mvc.example -storetype PKCS12 -keystore build/server.p12 -storepass changeit
  keytool -exportcert -alias docs -keystore build/server.p12 -storepass changeit -file build/docs.cer
  keytool -importcert -noprompt -alias docs -file build/docs.cer -storetype PKCS12 \
    -keystore build/truststore.p12 -storepass changeit
fi
if [ ! -f build/minecraft.jar ]; then
  javac -d build/game game/net/minecraft/client/Minecraft.java
  jar cf build/minecraft.jar -C build/game .
fi
exec java StubServer.java "$folder" build/server.p12
