namespace java com.tortemex.thrift.timesensitive

service TimeSensitiveJudgeService {
	string getTimeSensitiveLevel(1: string publishedTime, 2: string title, 3: string splitTitle,
		4: string splitContent, 5: string category, 6: string source, 7: string docType)
}
