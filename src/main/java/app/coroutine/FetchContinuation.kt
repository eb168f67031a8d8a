package app.coroutine

// 요청을 비동기로 실행하여 결과를 반환하는 함수
suspend fun ApiRequestRunner.fetchContinuation(body: ApiRequest) = dataSource.search(body)
