package soo.project.Symbols.util

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.edit
import dimension.DpConverter
import soo.project.Symbols.App
import soo.project.Symbols.R
import support.GestureListener
import app.prefs.SettingsPrefs
import kotlin.math.abs

class FloatingService : Service() {

    companion object {
        const val IDLE = 0

    }

    private lateinit var windowManager: WindowManager // 윈도우 매니저
    private lateinit var button: View // 플로팅 버튼 뷰
    private lateinit var closeView: View // 삭제 버튼 뷰
    private lateinit var buttonLayoutParam: WindowManager.LayoutParams // 플로팅 버튼 레이아웃 매개변수
    private lateinit var closeLayoutParam: WindowManager.LayoutParams // 삭제 버튼 레이아웃 매개변수
    private var touchStartX = 0f // 터치 시작 X 좌표
    private var touchStartY = 0f // 터치 시작 Y 좌표
    private var initialX = 0 // 초기 X 좌표
    private var initialY = 0 // 초기 Y 좌표
    private val gestureDetector = GestureDetector(App.instance, GestureListener()) // 제스처 감지기 초기화

    // 터치 이벤트 처리를 위한 TouchListener 초기화
    private val touchListener: TouchListener = this.TouchListener()

    // 플로팅 버튼이 삭제 버튼 위에 있는지 확인하는 함수
    private fun isButtonOverCloseView(): Boolean {
        // Both rects use screen coordinates. intersect() overwrites closeViewRect, which is
        // discarded.
        val closeViewLocation = IntArray(2)
        closeView.getLocationOnScreen(closeViewLocation)
        val closeViewRect = Rect(
            closeViewLocation[0],
            closeViewLocation[1],
            closeViewLocation[0] + closeView.width,
            closeViewLocation[1] + closeView.height
        )

        val buttonLocation = IntArray(2)
        button.getLocationOnScreen(buttonLocation)
        val buttonRect = Rect(
            buttonLocation[0],
            buttonLocation[1],
            buttonLocation[0] + button.width,
            buttonLocation[1] + button.height
        )

        // 두 사각형의 겹치는 영역이 있는지 확인
        return closeViewRect.intersect(buttonRect)
    }

    override fun onCreate() {
        super.onCreate()

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager // 윈도우 매니저 초기화

        // 플로팅 버튼 생성 및 설정
        button = View(this)
        button.setBackgroundResource(R.drawable.floating_button)

        // 삭제 버튼 생성 및 설정
        closeView = View(this)
        closeView.setBackgroundResource(R.drawable.delete_floating) // delete_floating 이미지 설정

        // 레이아웃 매개변수 설정
        val lytFlag: Int =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE

        // 플로팅 버튼 레이아웃 매개변수 설정
        buttonLayoutParam = WindowManager.LayoutParams(
            DpConverter.toPx(50),
            DpConverter.toPx(50),
            lytFlag,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // With TOP|LEFT gravity, x and y are px offsets from the top-left corner, which the drag
        // math and saved values rely on.
        buttonLayoutParam.gravity = Gravity.TOP or Gravity.LEFT

        // 삭제 버튼 레이아웃 매개변수 설정
        closeLayoutParam = WindowManager.LayoutParams(
            DpConverter.toPx(60),
            DpConverter.toPx(60),
            lytFlag,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        closeLayoutParam.gravity = Gravity.TOP or Gravity.LEFT

        button.setOnTouchListener(touchListener)


        // 삭제 버튼과 플로팅 버튼 화면에 추가
        windowManager.addView(closeView, closeLayoutParam)
        // The button is added after closeView so it is stacked above it when they overlap.
        windowManager.addView(button, buttonLayoutParam)


        // 플로팅 버튼 복원
        val prefs = SettingsPrefs.prefs

        // A button saved at exactly (0,0) is skipped here, but that is already the default
        // top-left spot, so nothing is lost. Values are in px.
        if (prefs.getInt("floating_x", 0) != 0 || prefs.getInt("floating_y", 0) != 0) {
            buttonLayoutParam.x = prefs.getInt("floating_x", 0) // px
            buttonLayoutParam.y = prefs.getInt("floating_y", 0)
            windowManager.updateViewLayout(button, buttonLayoutParam)
        }



        // 화면 크기 가져오기
        val displayMetrics = DisplayMetrics()
        val defaultDisplay = windowManager.defaultDisplay
        defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels

        // 삭제 버튼 위치 설정
        closeLayoutParam.x = screenWidth / 2 - DpConverter.toPx(25)
        // Integer division runs first: on a 1080x2400 screen, y = 2400/3*2 = 1600 and x = 540
        // minus 25dp in px.
        closeLayoutParam.y = screenHeight / 3 * 2 - closeView.height / 2
        windowManager.updateViewLayout(closeView, closeLayoutParam)

        // 삭제 버튼 초기에는 숨김
        closeView.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // 서비스 종료 시 버튼과 삭제 버튼 화면에서 삭제
        // Both views were added in onCreate, so both are removed here.
        windowManager.removeView(button)
        windowManager.removeView(closeView)
    }

    override fun onBind(intent: Intent): IBinder? {
        // Binding is not supported; the service only runs when started.
        return null
    }



    // 터치 리스너 클래스
    private inner class TouchListener : View.OnTouchListener {

        private var state = IDLE // 현재 터치 상태

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Every event goes to the gesture detector first. Its result is ignored, and drag
            // handling runs regardless.
            gestureDetector.onTouchEvent(event) // 제스처 감지기 처리

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (state == IDLE) {
                        touchStartX = event.rawX // 터치 시작 X 좌표 저장
                        touchStartY = event.rawY // 터치 시작 Y 좌표 저장
                        // This is the window position at the press. MOVE adds the total finger
                        // travel to it, so rounding never accumulates. For example, initialX 100
                        // plus a press at 300 and a move to 340.7 gives 140.
                        initialX = buttonLayoutParam.x // 초기 X 좌표 저장
                        initialY = buttonLayoutParam.y // 초기 Y 좌표 저장

                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.rawX - touchStartX // 터치 이동 X 거리 계산
                    val deltaY = event.rawY - touchStartY // 터치 이동 Y 거리 계산

                    buttonLayoutParam.x = initialX + deltaX.toInt() // 버튼 X 좌표 업데이트
                    buttonLayoutParam.y = initialY + deltaY.toInt() // 버튼 Y 좌표 업데이트

                    windowManager.updateViewLayout(button, buttonLayoutParam) // 버튼 위치 업데이트

                    // The close view shows once the drag goes more than 10 px in any direction
                    // from the press point. It stays until ACTION_UP.
                    if (abs(deltaX) > 10 || abs(deltaY) > 10) {
                        closeView.visibility = View.VISIBLE // 삭제 버튼 표시
                    }




                    // 플로팅 버튼이 삭제 버튼 위에 있는지 검사
                    if (isButtonOverCloseView()) {
                        // This highlight shows while a release here would stop the service.
                        closeView.setBackgroundResource(R.drawable.delete_floating_2)
                    } else {
                        closeView.setBackgroundResource(R.drawable.delete_floating)
                    }

                }

                MotionEvent.ACTION_UP -> {

                    closeView.visibility = View.GONE // 삭제 버튼 숨김

                    val prefs = SettingsPrefs.prefs

                    // The position is saved on every release, taps included, and onCreate restores
                    // it.
                    prefs.edit{
                        putInt("floating_x", buttonLayoutParam.x)
                        putInt("floating_y", buttonLayoutParam.y)
                    }

                    // 플로팅 버튼이 삭제 버튼 위에 있는지 검사
                    if (isButtonOverCloseView()) {
                        // onDestroy then removes both overlay views.
                        stopSelf() // 서비스 중지
                    }

                }
            }
            // Consuming every event keeps the MOVE and UP events coming to this listener.
            return true
        }
    }
}
