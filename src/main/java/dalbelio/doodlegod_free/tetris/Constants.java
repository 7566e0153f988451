package dalbelio.doodlegod_free.tetris;

public interface Constants {

	// Сообщение у всплывающих подсказок TutainElement 
	static final int TEP_HUD_ELEMENT_DLG_ID = 1; 	// ид диалога
	static final int TEP_HUD_ELEMENT_ID = 2;		// ид элемента на который нужно указать подсказкой
	static final int TEP_HUD_ELEMENT_TYPE = 3;	// номер типа подсказки: 1 - текст, 2 - графика.
	static final int TEP_TYPE = 4;				// тип указателя: дисклоимер, подсказка
	static final int TEP_KILL_ME = 0;				// внешний сигнал удалителю.
	
	// Указатели элементов меню
	// Треугольник, указывающий на грид со счетом.
	static final int STARTTUT_POINT_TO_SHADOW = 1<<3;   
	// Указатель на панели с информацией об оставшихся вставках.
	static final int STARTTUT_POINT_TO_ELTS_COUNT = 1<<2;
	// Указатель на панель с информацией о следующем элементе.
	static final int STARTTUT_POINT_TO_NEXT	= 1<<1;
	// Указатель на возможность свапить текущий элемент.
	static final int STARTTUT_POINT_TO_SWAP = 1;  	
	
	/**
	 * This is the next bit after the pointer flags. All four flags together give 15.
	 */
	static final int STARTTUT_MAX = 16;

}
