#!/usr/bin/env bash
# The start: builds the app, starts the server stand-in on 127.0.0.1 and launches the app from its manifest in
# Robolectric (the Application, then the launcher activity and what it opens), printing each screen it reaches.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
mvn -B -Dstyle.color=never surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false 2>&1 \
  | sed -n '/server stand-in:/,/Tests run:/p'
