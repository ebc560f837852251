-- App box catalogue: sqlite3 box.db < box.sql (IoBo.copyDBFile2Mobile copies box.db, DataBaseBo reads it)
-- app_type2: 2 know, 3 game, 4 music, 5 other (station 1); 7 encyclopedia, 8 brain, 9 art, 10 other (station 2)
-- app_logo: <PIX>/box/logo/<app_logo> in assets, or downloaded to the SD card by NetBo
CREATE TABLE app_info (
	app_key TEXT PRIMARY KEY,
	app_name TEXT,
	app_short_name TEXT,
	app_logo TEXT,
	app_version TEXT,
	app_size TEXT,
	app_price TEXT,
	app_url TEXT,
	app_info TEXT,
	app_type2 INTEGER
);
INSERT INTO app_info VALUES
('com.ralbetec.jalnoren.babyhospital','Baby Hospital','Hospital','com.ralbetec.jalnoren.babyhospital.icon.png','1.0','18MB','Free','market://details?id=com.ralbetec.jalnoren.babyhospital','Cure the sick animals: fever, stomachache, fractures and scratches.',3),
('com.ralbetec.jalnoren.puzzle','Baby Puzzle','Puzzle','com.ralbetec.jalnoren.puzzle.icon.png','2.1','12MB','Free','market://details?id=com.ralbetec.jalnoren.puzzle','Put the pieces together.\r\nThree levels for little hands.',3),
('com.ralbetec.jalnoren.animals','Baby Animals','Animals','com.ralbetec.jalnoren.animals.icon.png','3.0','20MB','Free','market://details?id=com.ralbetec.jalnoren.animals','Meet the farm animals and their sounds.',2),
('com.ralbetec.jalnoren.abc','ABC Train','ABC','com.ralbetec.jalnoren.abc.icon.png','1.0','16MB','Free','market://details?id=com.ralbetec.jalnoren.abc','null',2),
('com.ralbetec.jalnoren.songs','Nursery Rhymes','Rhymes','com.ralbetec.jalnoren.songs.icon.png','1.1','25MB','Free','market://details?id=com.ralbetec.jalnoren.songs','Sing along with the panda.',4),
('com.ralbetec.jalnoren.piano','Baby Piano','Piano','com.ralbetec.jalnoren.piano.icon.png','1.0','8MB','$0.99','market://details?id=com.ralbetec.jalnoren.piano','Play the first tunes.',4),
('com.ralbetec.jalnoren.dinosaur','Dinosaur Park','Dinosaurs','com.ralbetec.jalnoren.dinosaur.icon.png','1.2','19MB','Free','market://details?id=com.ralbetec.jalnoren.dinosaur','Dig up the dinosaurs.',7),
('com.ralbetec.jalnoren.math','Counting 1-10','Numbers','com.ralbetec.jalnoren.math.icon.png','1.0','10MB','Free','market://details?id=com.ralbetec.jalnoren.math','Count with the animals.',8),
('com.ralbetec.jalnoren.drawing','Baby Drawing','Drawing','com.ralbetec.jalnoren.drawing.icon.png','2.2','14MB','Free','market://details?id=com.ralbetec.jalnoren.drawing','Draw and colour.',9);
