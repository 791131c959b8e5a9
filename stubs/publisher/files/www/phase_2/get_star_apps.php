[{"icon":"http://apps-publisher.example/icons/star1.png","link":"https://store.example/1"},
{"icon":"http://apps-publisher.example/icons/star2.png","link":"https://store.example/2"},
{"icon":"http://apps-publisher.example/icons/star3.png","link":"https://store.example/3"},
{"icon":"http://apps-publisher.example/icons/star4.png","link":"https://store.example/4"},
{"icon":"http://apps-publisher.example/icons/star5.png","link":"https://store.example/5"}]
