// sample script script1 of proj/sub
