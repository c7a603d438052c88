#!/bin/sh
# Builds the stand-in for the BI server's native catalog libraries into <output dir>:
# libsawjniapi3r.so (the natives of JNIConnection, see sawjniapi.c) and an empty library for every other
# name that JNIConnection.init() loads, so that each System.loadLibrary finds its library.
# Usage: build-native.sh <java home> <output dir>
set -e
JDK=$1 OUT=$2 SRC=$(dirname "$0")
mkdir -p "$OUT"
CFLAGS="-shared -fPIC -I$JDK/include -I$JDK/include/linux"
gcc $CFLAGS -o "$OUT/libsawjniapi3r.so" "$SRC/sawjniapi.c"
for name in memhook samemoryallocator8 perfapi sawstl_vc8045; do
  gcc $CFLAGS -x c -o "$OUT/lib$name.so" /dev/null
done
for name in sawbedrock sawThreadStorage sawXML sawTranscode sawUtil sawLogger sawi18n sawThreads sawODBCAccess \
    sawformat sawsecurity sawhttp sawtable sawcomm sawdeliversmetadata sawcatalog sawmarkup sawhypercubeexec \
    sawconnect sawxmlexprinterpr sawreport sawcube sawhypercube sawhttpclient sawreportgenerators \
    sawsubsystemsbase sawcharts sawmarketing sawpivotview sawviews sawsoap sawmobile sawsubsystems; do
  gcc $CFLAGS -x c -o "$OUT/lib${name}3r.so" /dev/null
done
