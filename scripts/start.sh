#!/usr/bin/env bash
# The start: builds the app, starts the server stand-in on 127.0.0.1 and launches the app from its manifest in
# Robolectric (the Application, then the launcher activity and what it opens), printing each screen it reaches.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
mvn -B surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false | sed -n '/^server stand-in/,/^\[INFO\] Tests run/p'
