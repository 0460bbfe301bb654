// Stand-in for EasyFloat (com.lzf.easyfloat) 1.3.x: written for this project.
package com.lzf.easyfloat.enums

/** Where a dragged float ends up: DEFAULT stays where dropped, RESULT_SIDE snaps to the nearer side. */
enum class SidePattern { DEFAULT, RESULT_SIDE }
