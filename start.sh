#!/bin/sh
# Builds if needed, then starts the SMS gateway stand-in with stubs/accounts.txt and opens the
# MIDlet src.eXeSMS in MicroEmulator's window, with the stand-ins of stubs/ and the address book
# stubs/contacts.txt. The gateway stops when the emulator closes.
cd "$(dirname "$0")" || exit 1
if [ ! -f target/classpath.txt ] || [ -n "$(find pom.xml src/main stubs -newer target/classpath.txt -print -quit)" ]; then
    mvn -B -q -DskipTests compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt || exit 1
fi
java -cp target/classes gateway.SmsGateway stubs/accounts.txt &
GATEWAY=$!
trap 'kill $GATEWAY 2>/dev/null' EXIT INT TERM
java -Dpim.contacts=stubs/contacts.txt -cp "target/classes:$(cat target/classpath.txt)" org.microemu.app.Main --device host.WindowDevice src.eXeSMS
