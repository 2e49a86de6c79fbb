// sample script script3 of proj/sub
