#!/usr/bin/env bash
# The start command: serves an RSS folder (default: the sample in stubs/feedserver/pages) with the
# replacement feed server on a free port, runs the app against it under Robolectric (StartApp),
# then stops the server.
set -euo pipefail
cd "$(dirname "$0")/../.."
dir="${1:-stubs/feedserver/pages}"
log=$(mktemp)
java stubs/feedserver/FeedServer.java 0 "$dir" > "$log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null; rm -f "$log"' EXIT
for _ in $(seq 300); do grep -q "port" "$log" && break; sleep 0.1; done
port=$(sed -n 's/.*port \([0-9]*\).*/\1/p' "$log")
[ -n "$port" ] || { cat "$log"; exit 1; }
mvn -B -q test -Dtest=StartApp -Dfeed.server="http://127.0.0.1:$port/"
