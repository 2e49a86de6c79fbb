// sample script script2 of proj/sub
